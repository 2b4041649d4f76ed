/*
 * Subclass of MyProfileDetailActivity that attaches the profile layout and then runs its setup.
 * During onCreate the shared notifier is briefly replaced by this activity's own, so its
 * registration lands there. The previous notifier is then put back and the layout is set. After
 * that every setContentView overload calls onViewChanged, which looks up the profile RecyclerView
 * and calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProfileDetailActivity_ extends MyProfileDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initTitleBar reads recyclerView, so the lookup has to happen first.
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recyclerView_myProfileDetail));
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still reaches this activity, since
        // each setContentView notifies its own field directly.
        setContentView(R.layout.activity_my_profile_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels under 5, the first back key press triggers onBackPressed before normal key
        // handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

}
