/*
 * Calls the refresh listener's load-more callback when the list comes to rest at its bottom with
 * loading enabled. Scroll movement is left to the default behavior.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

class FriendScrollListener extends RecyclerView.OnScrollListener {
	final FriendRefreshRecyclerView refreshView;

	FriendScrollListener(FriendRefreshRecyclerView view) {
		refreshView = view;
	}

	@Override
	public void onScrollStateChanged(RecyclerView view, int newState) {
		// Checking only on IDLE means a fling past the bottom triggers once it stops there, not on
		// every frame.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			if (refreshView.isAtBottom() && refreshView.loadEnabled) {
				refreshView.refreshListener.onLoadMore();
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
