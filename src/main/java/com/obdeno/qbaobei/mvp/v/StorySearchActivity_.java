/*
 * Inflates the search layout, binds the search view, the floating play view and the cancel button
 * by id, attaches the cancel click listener and then runs initViews. The notifier swap around
 * super.onCreate makes the change notification from setContentView reach this activity's
 * onViewChanged.
 */
package com.obdeno.qbaobei.mvp.v;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.StorySuspensionPlayView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StorySearchActivity_ extends StorySearchActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Registers this activity with the notifier that was just installed, so the setContentView
        // call below triggers onViewChanged.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        setContentView(R.layout.activity_story_search);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5, the first back press goes to onBackPressed before the
        // event continues to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.searchView = (SearchView) finder.findViewById(R.id.searchView);
        this.suspensionPlayView = (StorySuspensionPlayView) finder.findViewById(R.id.suspensionPlayView);
        this.cancelButton = (TextView) finder.findViewById(R.id.cancelButton);
        // The click listener is attached only when the layout contains the button.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }
        // initViews runs last, so every field it touches has already been bound.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload sends the notification, so views are rebound whichever
        // overload is used.
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }
}
