/*
 * Forwards every scroll state change to the pull-more list's listener. It moves the list from
 * state 0 to state 2 when loading is enabled and its end is near.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

class PullMoreScrollListener extends RecyclerView.OnScrollListener {
	final PullMoreRecycler recycler;

	PullMoreScrollListener(PullMoreRecycler r) {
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
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Guarding on state 0 makes the switch fire once. The refresh layout stays disabled while
		// in state 2.
		if ((recycler.loadingState == 0) && recycler.loadEnabled && recycler.isNearBottom()) {
			recycler.loadingState = 2;
			recycler.refreshLayout.setEnabled(false);
			if (recycler.listener != null) {
				recycler.listener.onStateChanged(2);
			}
		}
	}
}
