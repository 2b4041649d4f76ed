/*
 * Binds LoginActivity to the phone input layout. onCreate registers with a view-change notifier
 * and sets the layout, and each setContentView overload fires onViewChanged. onViewChanged looks
 * up the code field, login button, countdown button, phone field and password-login link, routes
 * clicks from four views to initOnClick, and then calls initTitleBar. intentBuilder returns a
 * LoginActivityIntentBuilder for callers that open this screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.QbbValidatorEt;
import com.obdeno.qbaobei.view.TimeButton;

public final class LoginActivity_ extends LoginActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. Click listeners are attached only
        // to views that were found.
        codeEdit = ((EditText) hasViews.findViewById(R.id.code_edit));
        loginButton = ((TextView) hasViews.findViewById(R.id.login_btn));
        timeButton = ((TimeButton) hasViews.findViewById(R.id.time_btn));
        phoneEdit = ((QbbValidatorEt) hasViews.findViewById(R.id.phone_edit));
        passwordLoginButton = ((TextView) hasViews.findViewById(R.id.pwd_login_btn));
        if (passwordLoginButton!= null) {
            passwordLoginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All four listeners delegate to initOnClick, which switches on the clicked
                    // view's id.
                    LoginActivity_.this.initOnClick(view);
                }

            }
            );
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.initOnClick(view);
                }

            }
            );
        }
        if (timeButton!= null) {
            timeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.initOnClick(view);
                }

            }
            );
        }
        // The privacy link is not kept in a field and only receives a listener.
        View view_tv_private = hasViews.findViewById(R.id.tv_private);
        if (view_tv_private!= null) {
            view_tv_private.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.initOnClick(view);
                }

            }
            );
        }
        // initTitleBar runs last because it reads phoneEdit, codeEdit, loginButton and timeButton,
        // which must already be assigned.
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this injector only while super.onCreate runs, then restores the previous
        // notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting this layout is what fires onViewChanged.
        setContentView(R.layout.phone_input_lay);
    }

    private void injectFields_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a non-repeated back key press (code 4) calls onBackPressed, which
        // applies the double-press exit rule.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static entry point that wraps the context in a LoginActivityIntentBuilder.
     */
    public static LoginActivityIntentBuilder intentBuilder(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

}
