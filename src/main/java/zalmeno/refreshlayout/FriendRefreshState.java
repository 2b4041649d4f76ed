/*
 * Three states for the friend refresh view: NORMAL, REFRESHING and DRAGING.
 */
package zalmeno.refreshlayout;

public enum FriendRefreshState {
	NORMAL, REFRESHING, DRAGING
}
