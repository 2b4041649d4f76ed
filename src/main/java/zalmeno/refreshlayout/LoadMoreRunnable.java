/*
 * Delayed task posted by LoadMoreDelayedListener that makes that listener's list load more.
 */
package zalmeno.refreshlayout;

class LoadMoreRunnable implements Runnable {
	final LoadMoreDelayedListener loadMoreListener;

	LoadMoreRunnable(LoadMoreDelayedListener l) {
		loadMoreListener = l;
	}

	@Override
	public void run() {
		loadMoreListener.recycler.loadMore();
	}
}
