/*
 * Load-more listener that waits one second, posting through the list's refresh layout, before
 * asking the list to load more.
 */
package zalmeno.refreshlayout;

class LoadMoreDelayedListener implements LoadMoreListener {
	final PullMoreRecycler recycler;

	LoadMoreDelayedListener(PullMoreRecycler r) {
		recycler = r;
	}

	@Override
	public void onLoadMore() {
		recycler.refreshLayout.postDelayed(new LoadMoreRunnable(this), 1000L);
	}
}
