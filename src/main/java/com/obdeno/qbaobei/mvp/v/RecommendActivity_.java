/*
 * Subclass that binds the recommendation screen's views and then runs initViews once the content
 * view is set. onCreate registers it on its own notifier around super.onCreate, then sets the
 * layout, and each setContentView overload triggers onViewChanged.
 */
package com.obdeno.qbaobei.mvp.v;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class RecommendActivity_ extends RecommendActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around registration makes this activity listen on
        // annotationHelper; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        registerViewCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(R.layout.activity_recommend);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed to onBackPressed by hand, once per press; the
        // event still goes on to super.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Every overload notifies after the view changes, so the fields are rebound and initViews,
        // with its data load, runs again.
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    private void registerViewCallbacks(Bundle onSavedInstance) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Fields must be assigned before initViews, which uses loadingLayout, skipButton and
     * inviteButton and starts loading; recyclerView is looked up later by initRecyclerView, not
     * here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        inviteButton = ((TextView) hasViews.findViewById(R.id.invite_button));
        emptyText = ((TextView) hasViews.findViewById(R.id.empty_text));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        skipButton = ((TextView) hasViews.findViewById(R.id.skip_button));
        loadingLayout = ((LinearLayout) hasViews.findViewById(R.id.loading_layout));
        listContainer = ((View) hasViews.findViewById(R.id.list_container));
        headerView = ((View) hasViews.findViewById(R.id.header_container));
        statusText = ((TextView) hasViews.findViewById(R.id.status_text));
        initViews();
    }

}
