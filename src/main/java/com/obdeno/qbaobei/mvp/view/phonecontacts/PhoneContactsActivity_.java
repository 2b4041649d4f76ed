/*
 * Subclass of the contacts screen that binds its views and then starts its setup. onCreate
 * registers this class as a view-changed listener and sets the content layout. The setContentView
 * overrides fire the notifier, and onViewChanged then looks up the views and calls initTitleBar.
 * The view fields are therefore filled before any setup code reads them.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneContactsActivity_ extends PhoneContactsActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while super.onCreate runs, so the listener registration
        // lands on this instance's notifier; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFromState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_phone_contacts);
    }

    private void injectFromState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups must finish before initTitleBar, which reads every one of these fields.
        indexContainer = (View) hasViews.findViewById(R.id.indexContainer);
        sideBar = (SideBar) hasViews.findViewById(R.id.sideBar);
        searchView = ((SearchView) hasViews.findViewById(R.id.search_view));
        emptyView = ((View) hasViews.findViewById(R.id.layout_not_data));
        headerContainer = ((View) hasViews.findViewById(R.id.header_container));
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below SDK 5, the first back press is routed to onBackPressed; the key is still
                // passed to super in every case.
                if (SdkVersionHelper.getSdkInt() < 5 && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each setContentView form notifies after the layout is set, which triggers onViewChanged.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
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

}
