/*
 * Forwards scroll state changes to the pull list's listener. When the list is in state 0, loading
 * is enabled and its end is near, it moves the list to state 2, disables the swipe refresh layout
 * and reports onRefreshStateChanged(2) once.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

class PullScrollListener extends RecyclerView.OnScrollListener {
	final PullRecycler recycler;

	PullScrollListener(PullRecycler r) {
		recycler = r;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (recycler.listener != null) {
			recycler.listener.onScrollStateChanged(recyclerView, newState);
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int paramInt1, int paramInt2) {
		super.onScrolled(recyclerView, paramInt1, paramInt2);
		if ((recycler.refreshState == 0) && recycler.loadEnabled && recycler.isNearBottom()) {
			recycler.refreshState = 2;
			recycler.swipeRefreshLayout.setEnabled(false);
			if (recycler.listener != null) {
				recycler.listener.onRefreshStateChanged(2);
			}
		}
	}
}
