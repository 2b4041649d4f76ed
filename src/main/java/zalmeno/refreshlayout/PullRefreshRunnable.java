/*
 * Posted task that turns on the pull list's swipe refresh indicator and then calls its refresh.
 */
package zalmeno.refreshlayout;

class PullRefreshRunnable implements Runnable {
	final PullRecycler recycler;

	PullRefreshRunnable(PullRecycler r) {
		recycler = r;
	}

	@Override
	public void run() {
		recycler.swipeRefreshLayout.setRefreshing(true);
		recycler.onRefresh();
	}
}
