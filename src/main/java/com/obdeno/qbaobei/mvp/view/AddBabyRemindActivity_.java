/*
 * Binds AddBabyRemindActivity to the activity_add_remind layout. onCreate runs the base setup with
 * this activity's notifier installed, then inflates the layout, and every setContentView call
 * makes the notifier invoke onViewChanged. There the invite button, add-baby button and remind
 * panel are looked up by id and each found button gets its click listener. initTitleBar runs last
 * because it shows remindLayout, which must be bound by then.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class AddBabyRemindActivity_ extends AddBabyRemindActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_remind);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Builder for launching this screen from a support Fragment rather than an Activity context.
     */
    public static AddBabyRemindActivityBuilder fromFragment(Fragment fragment) {
        return new AddBabyRemindActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform version 5, a first non-repeated key code 4 press also calls onBackPressed
        // before the default handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.inviteButton = (Button) hasViews.findViewById(R.id.invite_btn);
        this.addBabyButton = (Button) hasViews.findViewById(R.id.add_baby_btn);
        this.remindLayout = (LinearLayout) hasViews.findViewById(R.id.remindLayout);
        // A button absent from the layout keeps a null field and simply gets no listener.
        if (this.addBabyButton != null) {
            this.addBabyButton.setOnClickListener(new AddBabyRemindClickListener(this));
        }
        if (this.inviteButton != null) {
            this.inviteButton.setOnClickListener(new AddBabyRemindSecondClickListener(this));
        }
        initTitleBar();
    }
}
