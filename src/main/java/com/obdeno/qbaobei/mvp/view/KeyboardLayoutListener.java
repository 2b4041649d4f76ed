/*
 * On each global layout pass, keeps the tapped feed row above the comment input and records
 * whether the soft keyboard appears open. It reads the commentOffset stored by BabyHomeFeedHandler
 * and scrolls the list by the gap. It also sets hasPendingRefresh, which makes the like and more
 * taps only hide the input.
 */
package com.obdeno.qbaobei.mvp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.qbaobei.Counters;
import zalmeno.refreshlayout.pulltorefresh.WrapRecyclerView;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BabyHomeActivity activity;

    KeyboardLayoutListener(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect rectInput = new Rect();
        activity.commentInput.getGlobalVisibleRect(rectInput);

        if (activity.commentInput.getVisibility() == View.VISIBLE) {
            // Height from the input's top up to Counters.screenHeight.
            activity.pageIndex = Counters.screenHeight - rectInput.top;
            // Example: pageIndex 900 and commentOffset 360 scroll by 540, and commentOffset
            // becomes 900, so the next pass scrolls by 0.
            if (activity.pageIndex > 400) {
                // scroll the list so the clicked item stays above the comment input
                int scrollDistance = activity.pageIndex - activity.commentOffset;
                ((WrapRecyclerView) activity.refreshLayout.getPullableView()).scrollBy(0, scrollDistance);
                activity.commentOffset = activity.commentOffset + scrollDistance;
                activity.commentInput.isOpenMax = true;
            } else {

                // The input is hidden only if it had been raised above 400, so a drop to 400 or
                // less closes it once and then resets the flag.
                if (activity.commentInput.isOpenMax) {
                    activity.commentInput.hidInputCommentEt();
                    activity.commentInput.isOpenMax = false;
                }
            }
        }

        // a large height difference means the soft keyboard is shown
        View localVisibleFrame = activity.refreshLayout;
        int heightDiff = activity.refreshLayout.getRootView().getHeight() - localVisibleFrame.getHeight();
        if (heightDiff > 400) {
            activity.hasPendingRefresh = true;
        } else {
            activity.hasPendingRefresh = false;
        }
    }
}
