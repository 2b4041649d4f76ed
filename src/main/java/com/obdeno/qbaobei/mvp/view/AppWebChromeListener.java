/*
 * Mirrors web page events onto the activity: the page title becomes the title bar's centre text
 * and load progress drives a progress bar, while request notifications are ignored.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.x5.X5WebView;
import com.tencent.smtt.sdk.WebView;

class AppWebChromeListener implements X5WebView.MyListener {

    final AppWebActivity activity;

    AppWebChromeListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceverTitle(String title) {
        activity.titleBar.setCenterTitle(title);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setMax(100);
        // Below 100 the bar is shown and tracks the value, so 40 shows 40 of 100. At 100 or above
        // the bar is filled and then hidden.
        if (progress < 100) {
            if (activity.progressBar.getVisibility() == View.INVISIBLE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(progress);
        } else {
            activity.progressBar.setProgress(100);
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequest(String url) {
    }
}
