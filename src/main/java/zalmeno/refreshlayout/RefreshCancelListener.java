/*
 * When the animation it watches ends and scaling is disabled, runs the layout's scale-down
 * animation with no listener. Start and repeat events are ignored.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;

class RefreshCancelListener implements Animation.AnimationListener {
	final SuperSwipeRefreshLayout layout;

	RefreshCancelListener(SuperSwipeRefreshLayout l) {
		layout = l;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!layout.scaleEnabled)
			layout.startScaleDownAnimation(null);
	}
}
