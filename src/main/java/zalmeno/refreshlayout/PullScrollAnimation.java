/*
 * Animation that moves the content from layout.from toward refreshOffset in proportion to the
 * fraction.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PullScrollAnimation extends Animation {
	final PullRefreshLayout layout;

	PullScrollAnimation(PullRefreshLayout l) {
		layout = l;
	}


	@Override
	public void applyTransformation(float f, Transformation t) {
		int i = layout.refreshOffset;
		int j = layout.from + (int) ((i - layout.from) * f);
		// setTargetOffset takes a change, not a position, so the current top is subtracted. For
		// example, with from 0, refreshOffset 120, fraction 0.5 and current top 40, the goal is 60
		// and the offset is 20.
		int k = j - layout.target.getTop();
		layout.setTargetOffset(k, false);
	}
}
