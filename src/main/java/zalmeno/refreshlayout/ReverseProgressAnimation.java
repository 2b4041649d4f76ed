/*
 * Animation that gives the swipe layout the inverse fraction, so progress falls from 1 to 0. At
 * fraction 0.3, it sets 0.7.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseProgressAnimation extends Animation {
	final SuperSwipeRefreshLayout layout;

	ReverseProgressAnimation(SuperSwipeRefreshLayout l) {
		layout = l;
	}

	@Override
	public void applyTransformation(float f, Transformation transformation) {
		layout.setAnimationProgress(1.0F - f);
	}
}
