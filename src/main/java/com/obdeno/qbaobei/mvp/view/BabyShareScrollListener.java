/*
 * Closes the comment keyboard on any scroll of the share detail content while the input is flagged
 * isOpenMax; otherwise scrolling does nothing here.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v4.widget.NestedScrollView;

class BabyShareScrollListener implements NestedScrollView.OnScrollChangeListener {

    final BabyShareDetailActivity activity;

    BabyShareScrollListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int l, int t, int oL, int oT) {
        if (activity.commentInput.isOpenMax) activity.commentInput.closeKebord();
    }

}
