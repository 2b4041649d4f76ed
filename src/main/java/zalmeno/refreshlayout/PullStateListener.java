/*
 * Callbacks that receive the pull list's refresh state codes and its forwarded scroll state
 * changes.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

public abstract interface PullStateListener {
	public abstract void onRefreshStateChanged(int newState);

	public abstract void onScrollStateChanged(RecyclerView recyclerview, int newState);
}
