/*
 * Three states for the refresh view: NORMAL, REFRESHING and DRAGING.
 */
package zalmeno.refreshlayout;

public enum RefreshState {
	NORMAL, REFRESHING, DRAGING
}
