/*
 * Runs when the swipe layout's animator reaches a target offset. A positive offset with a load
 * listener set marks the layout as loading and calls onRefresh. A zero or negative offset, or a
 * missing listener, resets the target layout and clears the loading flag.
 */
package zalmeno.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScrollToTargetListener extends AnimatorListenerAdapter {
	final int targetOffset;
	final SuperSwipeRefreshLayout layout;

	ScrollToTargetListener(SuperSwipeRefreshLayout refreshlayout, int offset) {
		layout = refreshlayout;
		targetOffset = offset;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (targetOffset > 0 && layout.loadMoreListener != null) {
			layout.loadingMore = true;
			layout.loadMoreListener.onRefresh();
		} else {
			layout.resetTargetLayout();
			layout.loadingMore = false;
		}
	}
}
