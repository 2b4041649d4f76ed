/*
 * When run, scrolls the feed list to the provider's insert position. Being a Runnable, it can be
 * posted so the scroll runs after pending work.
 */
package com.obdeno.qbaobei.mvp.view;

import zalmeno.refreshlayout.pulltorefresh.WrapRecyclerView;

class ScrollToDataPositionTask implements Runnable {
    final BabyHomeActivity activity;

    ScrollToDataPositionTask(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((WrapRecyclerView) activity.refreshLayout.getPullableView()).scrollToDataPosition(activity.feedProvider.getInsertPosition());
    }
}
