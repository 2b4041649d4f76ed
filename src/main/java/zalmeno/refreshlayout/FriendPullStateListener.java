/*
 * Callback pair that receives the friend pull list's state codes and its forwarded scroll state
 * changes.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;

public abstract interface FriendPullStateListener {
	public abstract void onPullState(int newState);

	public abstract void onScrollStateChanged(RecyclerView recyclerview, int newState);
}
