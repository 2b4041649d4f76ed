/*
 * Attaches AddFamilyMemberRemindActivity to the same activity_add_remind layout the add-baby
 * remind screen uses, through this activity's own view-change notifier. onCreate installs that
 * notifier for the base setup, restores the old one and inflates the layout. Each setContentView
 * variant then triggers onViewChanged, which binds the two layouts, hooks the invite button and
 * calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class AddFamilyMemberRemindActivity_ extends AddFamilyMemberRemindActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5, a first non-repeated key code 4 press also calls
        // onBackPressed.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.inviteLayout = (RelativeLayout) hasViews.findViewById(R.id.inviteLayout);
        this.remindLayout = (LinearLayout) hasViews.findViewById(R.id.remindLayout);
        // The invite button is not kept in a field; it is only looked up to receive its click
        // listener, and is skipped when the id is absent.
        View view_inviteButton = hasViews.findViewById(R.id.invite_btn);
        if (view_inviteButton != null) {
            view_inviteButton.setOnClickListener(new AddFamilyMemberRemindClickListener(this));
        }
        // initTitleBar changes the visibility of both layouts, so it has to follow the lookups
        // above.
        initTitleBar();
    }
}
