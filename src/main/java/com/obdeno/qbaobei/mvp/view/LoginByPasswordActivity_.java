/*
 * Binds LoginByPasswordActivity to the phone-password layout. onCreate registers with a
 * view-change notifier and sets the layout, and each setContentView overload then fires
 * onViewChanged. onViewChanged looks up the views, routes clicks from the submit button, the
 * code-login link and the privacy link to initOnClick, and finally calls initTitleBar, which needs
 * those fields set.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.QbbValidatorEt;

public final class LoginByPasswordActivity_ extends LoginByPasswordActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // loginButton is bound to pwd_submit_btn, the id initOnClick treats as submit. tabView is
        // bound to login_btn but gets no listener.
        loginButton = ((TextView) hasViews.findViewById(R.id.pwd_submit_btn));
        phoneEdit = ((QbbValidatorEt) hasViews.findViewById(R.id.pwd_phone_edit));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.pwd_edit));
        codeLoginButton = ((TextView) hasViews.findViewById(R.id.code_login_btn));
        tabView = ((TextView) hasViews.findViewById(R.id.login_btn));
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each listener forwards the clicked view to initOnClick, which switches on
                    // its id.
                    LoginByPasswordActivity_.this.initOnClick(view);
                }

            }
            );
        }
        if (codeLoginButton!= null) {
            codeLoginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginByPasswordActivity_.this.initOnClick(view);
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
                    LoginByPasswordActivity_.this.initOnClick(view);
                }

            }
            );
        }
        // Runs after binding, because initTitleBar reads phoneEdit, passwordEdit and loginButton.
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injector is the active notifier only while super.onCreate runs, and the previous one
        // is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting this layout fires onViewChanged, which binds views and runs initTitleBar.
        setContentView(R.layout.phone_pwd_input_lay);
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
        // Below SDK level 5, a non-repeated back key press (code 4) is turned into an
        // onBackPressed call.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
