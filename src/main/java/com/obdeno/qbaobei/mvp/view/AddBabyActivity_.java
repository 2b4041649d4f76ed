/*
 * Wires the add-baby screen to its layout. onCreate installs this activity's own
 * OnViewChangedNotifier while the base onCreate runs, then inflates activity_add_baby, and each
 * setContentView variant tells that notifier the views changed. The notifier calls back
 * onViewChanged, which looks up the views by id into the inherited fields, attaches the three
 * click listeners and then calls initTitleBar. That order means initTitleBar always sees the
 * fields already bound.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddBabyActivity_ extends AddBabyActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * The registration is static and goes to whichever notifier is current, which is why onCreate
     * swaps viewNotifier in first.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back so nothing outside this activity keeps registering
        // into viewNotifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_baby);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Any later content change, not just the first, reruns onViewChanged, so fields are
        // rebound and initTitleBar runs again.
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
        // Below platform version 5, a first non-repeated press of key code 4 is routed to
        // onBackPressed, and the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.nameEdit = (EditText) hasViews.findViewById(R.id.nameInput);
        this.maleText = (TextView) hasViews.findViewById(R.id.nameText);
        this.skipView = (TextView) hasViews.findViewById(R.id.skip);
        this.parentOneView = (TextView) hasViews.findViewById(R.id.nicknameText);
        this.birthdayText = (TextView) hasViews.findViewById(R.id.birthday_layout);
        this.parentTwoView = (TextView) hasViews.findViewById(R.id.ageText);
        this.femaleText = (TextView) hasViews.findViewById(R.id.heightText);
        this.avatarView = (SimpleDraweeView) hasViews.findViewById(R.id.topView);
        // Listeners are attached only when the id exists in the inflated layout; a missing view
        // leaves its field null without failing.
        if (this.avatarView != null) {
            this.avatarView.setOnClickListener(new AddBabyClickListener(this));
        }
        if (this.birthdayText != null) {
            this.birthdayText.setOnClickListener(new AddBabySecondClickListener(this));
        }
        if (this.skipView != null) {
            this.skipView.setOnClickListener(new AddBabyThirdClickListener(this));
        }
        initTitleBar();
    }
}
