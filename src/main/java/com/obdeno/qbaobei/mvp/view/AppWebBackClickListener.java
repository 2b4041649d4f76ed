/*
 * Makes the back action step back through the web view's history, and closes the activity only
 * when there is no earlier page to return to.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AppWebBackClickListener implements View.OnClickListener {

    final AppWebActivity activity;

    AppWebBackClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
