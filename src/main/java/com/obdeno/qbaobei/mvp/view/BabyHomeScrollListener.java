/*
 * Hides the comment input as soon as the user starts dragging the list, and fades the header as
 * the list scrolls by passing a 0 to 1 ratio to applyScrollAlpha.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import zalmeno.refreshlayout.pulltorefresh.PullableRecyclerView;

class BabyHomeScrollListener extends RecyclerView.OnScrollListener {
    final BabyHomeActivity activity;

    BabyHomeScrollListener(final BabyHomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState) activity.commentInput.hidInputCommentEt();//拖动

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            // Starts as the header's bottom, so when the first visible item is past position 0 the
            // ratio stays 1.
            float headerHeight = activity.headerLayout.getBottom();
            if (((PullableRecyclerView) activity.refreshLayout.getPullableView()).getFirstVisibleItemPosition() == 0) {
                // With H as the header bottom, this is 2H minus firstChild.getBottom(), clamped to
                // 0..H. For H 200, a child bottom of 350 gives 50 and a ratio of 0.25; a bottom of
                // 400 or more gives 0, and 200 or less gives 1.
                headerHeight = headerHeight - (firstChild.getBottom() - headerHeight) < 0 ? 0 : headerHeight - (firstChild.getBottom() - headerHeight) > headerHeight ? headerHeight : headerHeight - (firstChild.getBottom() - headerHeight);
            }
            activity.applyScrollAlpha(headerHeight / activity.headerLayout.getBottom());
        }
    }
}
