/*
 * Posted task that resets the swipe layout's target by calling resetTargetLayout.
 */
package zalmeno.refreshlayout;

class ResetRunnable implements Runnable {
	final SuperSwipeRefreshLayout layout;

	ResetRunnable(SuperSwipeRefreshLayout swerfrlayout) {
		layout = swerfrlayout;
	}

	@Override
	public void run() {
		layout.resetTargetLayout();
	}

}
