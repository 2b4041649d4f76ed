package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * Back button of FindWebActivity: steps back through the page history, and closes the screen only
 * when there is none.
 */
class BackClickListener implements View.OnClickListener {

    final FindWebActivity activity;

    BackClickListener(FindWebActivity activity) {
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
