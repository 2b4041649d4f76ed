package com.obdeno.qbaobei.mvp.view;

import android.view.View;

/**
 * Added after a comment is posted: once the page has laid out the longer list, it scrolls to the
 * bottom, where the new comment is, and removes itself, so later layouts leave the scroll alone.
 */
class BabyShareCommentLayoutListener implements View.OnLayoutChangeListener {

    final BabyShareDetailActivity activity;

    BabyShareCommentLayoutListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }

}
