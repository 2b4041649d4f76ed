/*
 * Receives the pull-more list's state codes and its forwarded scroll state changes.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

public abstract interface MoreStateListener {
	public abstract void onStateChanged(int newState);

	public abstract void onScrollStateChanged(RecyclerView recyclerview, int newState);
}
