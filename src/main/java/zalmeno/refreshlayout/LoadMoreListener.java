/*
 * Single-method callback, implemented by LoadMoreDelayedListener and called by
 * PullRefreshAnimationListener when a refresh animation ends.
 */
package zalmeno.refreshlayout;

public abstract interface LoadMoreListener {
    
    /**
         * 下拉刷新或者上拉加载时出发的回调函数
     */
	public abstract void onLoadMore();
}
