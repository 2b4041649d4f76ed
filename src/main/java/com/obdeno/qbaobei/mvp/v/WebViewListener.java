package com.obdeno.qbaobei.mvp.v;

import android.view.View;

import com.obdeno.qbaobei.view.x5.X5WebView;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page title in FindWebActivity's own title view and the load progress in its bar.
 */
class WebViewListener implements X5WebView.MyListener {

    final FindWebActivity activity;

    WebViewListener(FindWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceverTitle(String title) {
        activity.titleView.setText(title);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setMax(100);
        // Below 100 the bar is shown and updated; at 100 it is filled and hidden, keeping its space.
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
