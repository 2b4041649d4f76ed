/*
 * Reset animation for the swipe layout. Progress shrinks linearly from startingScale to 0, while
 * updateProgress receives the raw fraction. For example, startingScale 0.8 at fraction 0.25 sets
 * progress 0.6.
 */
package zalmeno.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RefreshResetAnimation extends Animation {
	final SuperSwipeRefreshLayout layout;

	RefreshResetAnimation(SuperSwipeRefreshLayout sswreflayout) {

		layout = sswreflayout;
	}

	@Override
	public void applyTransformation(float f, Transformation transformation) {
		float f1 = layout.startingScale;
		layout.setAnimationProgress(f1 + -f1 * f);
		layout.updateProgress(f);
	}
}
