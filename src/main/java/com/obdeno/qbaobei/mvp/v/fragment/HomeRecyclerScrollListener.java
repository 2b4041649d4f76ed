/*
 * Turns list scrolling into the fraction of the header scrolled past, clamped to 0 to 1, which
 * HomeFragment.applyScrollAlpha receives on every scroll event.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeRecyclerScrollListener extends RecyclerView.OnScrollListener {

    final HomeFragment fragment;

    HomeRecyclerScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        View firstVisibleView = recyclerView.getChildAt(0);
        // With no child views there is nothing to measure, so no fraction is sent.
        if (null != firstVisibleView) {
            int allHeight = fragment.headerLayout.getBottom();
            int originY;
            // A nonzero first visible position sets originY to the full header height, so the ratio passed on is
            // exactly 1.
            if (fragment.recycler.getLayoutManager().findFirstVisiblePosition() != 0) {
                originY = allHeight;
            } else {
                int firstVisibleViewBottom = firstVisibleView.getBottom();
                // The first child's distance below the header bottom drives the fraction; e.g.
                // header bottom 300 and child bottom 500 give offset 200, originY 100 and a
                // fraction of about 0.33.
                int firstVisibleViewOffset = firstVisibleViewBottom - allHeight;
                originY = allHeight - firstVisibleViewOffset;
                // Clamping keeps the fraction between 0 and 1 however far the child sits from the
                // header.
                if (originY < 0) {
                    originY = 0;
                } else if (originY > allHeight) {
                    originY = allHeight;
                }
            }
            // With a header bottom of 0, originY is clamped to 0 and the division is 0/0, which is
            // NaN in float arithmetic.
            fragment.applyScrollAlpha((float) originY / allHeight);
        }
    }
}
