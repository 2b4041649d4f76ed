/*
 * Animation that passes each interpolated fraction to the pull layout's updateProgress on every
 * frame.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PullProgressAnimation extends Animation {
	final PullRefreshLayout layout;

	PullProgressAnimation(PullRefreshLayout l) {
		layout = l;
	}

	@Override
	public void applyTransformation(float f, Transformation t) {
		layout.updateProgress(f);
	}
}
