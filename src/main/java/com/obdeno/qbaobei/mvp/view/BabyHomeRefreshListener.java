/*
 * Pages the baby feed. A pull-to-refresh reloads from offset 0, and load-more advances the offset
 * by one page until the next page would start past feedCount.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import zalmeno.refreshlayout.pulltorefresh.OnRefreshListener;
import zalmeno.refreshlayout.pulltorefresh.PullToRefreshLayoutQbb;

class BabyHomeRefreshListener implements OnRefreshListener {
    final BabyHomeActivity activity;

    BabyHomeRefreshListener(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayoutQbb pullToRefreshLayout) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pendingLoad = 0;
        // isFresh ends up true only when the provider holds no feeds; when feeds are present the
        // load is non-fresh and isFirstLoad is cleared.
        boolean isFresh = true;

        if(activity.feedProvider.countFeeds() > 0) {
            activity.isFirstLoad = false;
            isFresh = false;
        } else
            isFresh = true;

        activity.presenter.loadBabyFeed(activity.babyId, activity.pageSize, activity.pendingLoad, isFresh);
    }

    @Override
    public void onLoadMore(PullToRefreshLayoutQbb pullToRefreshLayout) {
        // Example: pendingLoad 20, pageSize 10 and feedCount 25 give 30 > 25, so loading finishes
        // without sending a request.
        if(activity.pendingLoad + activity.pageSize > activity.feedCount){
            activity.refreshLayout.loadMoreFinish(11);
            return;
        }

        // The offset is advanced before the request, so it already points at the page being asked
        // for.
        activity.pendingLoad += activity.pageSize;
        activity.presenter.loadBabyFeed(activity.babyId, activity.pageSize, activity.pendingLoad, false);
    }
}
