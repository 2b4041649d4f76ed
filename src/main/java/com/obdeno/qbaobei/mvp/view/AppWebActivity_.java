/*
 * Subclass of AppWebActivity that fills the base class's fields from intent extras and layout
 * views. onCreate installs this instance's notifier while initialize runs, so this activity
 * registers as its view-changed listener; the previous notifier is restored afterwards. Each
 * setContentView overload then notifies, which lands in onViewChanged, where the web view and
 * progress bar are bound before initTitleBar runs. The "needBack" and "url" extras are read at
 * creation and again whenever setIntent replaces the intent.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.x5.X5WebView;

public final class AppWebActivity_ extends AppWebActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Entry point for building an intent that starts this activity.
     */
    public static AppWebIntentBuilder builder(Context context) {
        return new AppWebIntentBuilder(context);
    }

    private void initialize(Bundle savedInstanceState) {
        // This must run while helper is the current notifier, which is why onCreate swaps it in
        // before calling initialize.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIntentExtras();
    }

    private void loadIntentExtras() {
        android.content.Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            // A missing key leaves the field unchanged, so a later intent without "url" keeps the
            // earlier url.
            if (extras_.containsKey("needBack")) {
                this.showBackArrow = extras_.getBoolean("needBack");
            }
            if (extras_.containsKey("url")) {
                this.url = extras_.getString("url");
            }
        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        webView = (X5WebView) hasViews.findViewById(R.id.web_view);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.circle_process_bar);
        // Runs only after both views are assigned, so initTitleBar can use them.
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is swap, initialize, super.onCreate, then restore, so listeners registered
        // during creation attach to helper and not to another activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousHelper_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousHelper_);
        // Inflating here triggers notifyViewChanged, which binds the views.
        setContentView(R.layout.activity_app_web);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Routes a first, non-repeated back key press to onBackPressed when the SDK level is below
        // 5.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the replacement intent.
        loadIntentExtras();
    }

}
