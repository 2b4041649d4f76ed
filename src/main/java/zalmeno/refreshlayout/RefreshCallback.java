/*
 * Three-method callback contract. Implementers receive the refresh trigger, the pull progress
 * while dragging, and changes to the refreshing indicator.
 */
package zalmeno.refreshlayout;

public abstract interface RefreshCallback {

	/**
	 * 下拉刷新或者上拉加载时出发的回调函数
	 * */
	public abstract void onRefresh();

	/**
	 * 下拉、上拉中百分比的回调函数
	 * */
	public abstract void onPull(int progress);

    /**
         * 停止或加载刷新的item的回调函数
     */
	public abstract void setRefreshing(boolean isRefresh);
}
