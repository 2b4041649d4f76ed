/*
 * Posted task that turns on the pull-more list's refresh indicator and then starts loading more.
 */
package zalmeno.refreshlayout;

class PullMoreRefreshRunnable implements Runnable {
	final PullMoreRecycler recycler;

	PullMoreRefreshRunnable(PullMoreRecycler r) {
		recycler = r;
	}

	@Override
	public void run() {
		recycler.refreshLayout.setRefreshing(true);
		recycler.loadMore();
	}
}
