/*
 * Close button for the feedback screen: hides the keyboard from the content field before finishing
 * the activity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener{
    private final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard(activity.contentEdit);
        activity.finish();
    }
}
