/*
 * Callback contract for the start of a refresh, the pull progress, and setting the refreshing
 * flag.
 */
package zalmeno.refreshlayout;

public abstract interface SecondRefreshCallback {
	
	/** 
	 * 下拉刷新或者上拉加载时出发的回调函数
	 * */
	public abstract void onRefresh();
	 
	/** 
	 * 下拉、上拉中百分比的回调函数
	 * */
	public abstract void onPull(int progress);
	
	public abstract void setRefreshing(boolean isRefresh);
}
