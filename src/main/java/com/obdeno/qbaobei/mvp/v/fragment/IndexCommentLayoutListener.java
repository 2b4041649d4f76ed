package com.obdeno.qbaobei.mvp.v.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.qbaobei.Counters;

/**
 * While the comment input is open, scrolls the feed so the row being commented stays above it.
 * When the input drops back down after being fully open, it is closed.
 */
class IndexCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final IndexFragment fragment;

    IndexCommentLayoutListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.commentInput.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect rectInput = new Rect();
        fragment.commentInput.getGlobalVisibleRect(rectInput);
        // Height from the input's top to the bottom of the screen.
        fragment.inputOffset = Counters.screenHeight - rectInput.top;
        if (fragment.inputOffset > 400) {
            // childOffset is the row's distance from the bottom of the screen; after the scroll it
            // equals inputOffset, so later passes at the same input height scroll 0.
            int scrollDistance = fragment.inputOffset - fragment.childOffset;
            fragment.pullRecycler.getRecyclerView().scrollBy(0, scrollDistance);
            fragment.childOffset = fragment.childOffset + scrollDistance;
            fragment.commentInput.isOpenMax = true;
        } else if (fragment.commentInput.isOpenMax) {
            fragment.commentInput.hidInputCommentEt();
            fragment.commentInput.isOpenMax = false;
        }
    }
}
