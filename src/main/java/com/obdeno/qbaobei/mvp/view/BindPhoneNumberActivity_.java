/*
 * Subclass that sets the bind-phone layout in onCreate and then looks up its views whenever a
 * content view is set. It wires the clear-input icon to clickListener and then calls initTitleBar.
 * Every setContentView overload notifies the listeners, so view lookup and title setup follow each
 * layout change.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindPhoneNumberActivity_
    extends BindPhoneNumberActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier while init_ and
        // super.onCreate run, so registerOnViewChangedListener registers here. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and only then calls
        // initTitleBar.
        setContentView(R.layout.activity_bind_phone_number);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed to onBackPressed by hand; from level 5 on the
        // platform does this itself.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // phoneInput must be bound before initTitleBar runs, because initTitleBar writes the
        // prefilled number into it.
        phoneInput = ((EditText) hasViews.findViewById(R.id.et_input_phone));
        View view__iv_clear_input = hasViews.findViewById(R.id.iv_clear_input);
        // If the layout lacks this view, no click handler is set and clickListener has nothing to
        // trigger it.
        if (view__iv_clear_input!= null) {
            view__iv_clear_input.setOnClickListener(new OnClickListener() {


            	public void onClick(View view) {
                    BindPhoneNumberActivity_.this.clickListener();
                }

            }
            );
        }
        initTitleBar();
    }

}
