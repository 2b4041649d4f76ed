/*
 * Animation that slides the swipe header from layout.from toward its final spinner offset as the
 * fraction grows.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwipeScrollAnimation extends Animation {
	final SuperSwipeRefreshLayout layout;

	SwipeScrollAnimation(SuperSwipeRefreshLayout sswreflayout) {
		layout = sswreflayout;
	}

	@Override
	public void applyTransformation(float f, Transformation transformation) {
		int i;
		// With a custom start, the goal is spinnerFinalOffset itself. Otherwise it is that offset
		// minus the size of originalOffsetTop, so 64 and -40 give 24.
		if (!layout.usingCustomStart)
			i = (int) (layout.spinnerFinalOffset - Math.abs(layout.originalOffsetTop));
		else
			i = (int) layout.spinnerFinalOffset;

		int j = layout.from
				+ (int) ((i - layout.from) * f);
		// setTargetOffset takes a change, so the header's current top is subtracted from the
		// interpolated position.
		int k = j - layout.headerContainer.getTop();
		layout.setTargetOffset(k, false);
	}

	@Override
	public void setAnimationListener(Animation.AnimationListener l) {
		super.setAnimationListener(l);
	}
}
