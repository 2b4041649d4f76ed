/*
 * Per-frame listener for an integer ValueAnimator. It copies the animated value into the layout's
 * pushDistance and applies it. The animator must produce Integer values, because the cast throws
 * otherwise.
 */
package zalmeno.refreshlayout;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final SuperSwipeRefreshLayout layout;

	ProgressUpdateListener(SuperSwipeRefreshLayout l) {
		layout = l;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		layout.pushDistance = (Integer) animator.getAnimatedValue();
		layout.applyPushDistance();
	}
}
