/*
 * Posted task that turns on the swipe refresh indicator of the owning list and then runs its
 * refresh.
 */
package zalmeno.refreshlayout;

class FriendPullRefreshRunnable implements Runnable {
	final PullRecyclerFriendRresh recycler;

	FriendPullRefreshRunnable(PullRecyclerFriendRresh r) {
		recycler = r;
	}

	@Override
	public void run() {
		recycler.swipeRefreshLayout.setRefreshing(true);
		recycler.onRefresh();
	}
}
