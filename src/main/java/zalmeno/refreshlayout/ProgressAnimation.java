/*
 * Animation that hands each interpolated fraction, from 0 to 1, to the swipe layout's
 * setAnimationProgress on every frame.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
	final SuperSwipeRefreshLayout layout;

	ProgressAnimation(SuperSwipeRefreshLayout l) {
		layout = l;
	}

	@Override
	public void applyTransformation(float f, Transformation t) {
		layout.setAnimationProgress(f);
	}
}
