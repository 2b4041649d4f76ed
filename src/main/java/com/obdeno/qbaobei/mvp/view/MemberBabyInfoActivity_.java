/*
 * Subclass that binds MemberBabyInfoActivity's views and then starts its loading. onCreate
 * registers it with its own view-change notifier, then sets the member baby info layout. Every
 * setContentView overload notifies, which fills each view field by id, wires the home-page button
 * to openBabyHome and calls initTitleBar. initTitleBar therefore runs only after the fields it
 * uses, such as homeButton, are set.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberBabyInfoActivity_
        extends MemberBabyInfoActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so the listener registered in
        // init_ attaches to this activity's notifier; the earlier one is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, and with it the binding and the load.
        setContentView(R.layout.activity_member_baby_info);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        birthdayView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_birthday));
        fatherView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_father));
        genderView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_gender));
        nameView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_name));
        heightWeightView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_height_weight));
        todayView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_today));
        homeButton = ((Button) hasViews.findViewById(R.id.bt_memberBabyInfo_homePage));
        motherView = ((TextView) hasViews.findViewById(R.id.tv_memberBabyInfo_mother));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_memberBabyInfo_avatar));
        // A layout without the button leaves homeButton null and attaches no click handling.
        if (homeButton != null) {
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberBabyInfoActivity_.this.openBabyHome();
                }
            });
        }
        // Runs last, so every view above is bound before loading starts.
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling below Eclair; on later versions only the superclass handles the key.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
