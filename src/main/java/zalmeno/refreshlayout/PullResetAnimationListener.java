/*
 * Listens to the pull layout's reset animation. The refresh drawable stops as the animation
 * starts. When it ends, the refresh view is hidden and currentOffsetTop is read from the content's
 * new top.
 */
package zalmeno.refreshlayout;

import android.view.View;
import android.view.animation.Animation;

class PullResetAnimationListener implements Animation.AnimationListener {
	final PullRefreshLayout layout;

	PullResetAnimationListener(PullRefreshLayout l) {
		layout = l;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		layout.refreshView.setVisibility(View.GONE);
		layout.currentOffsetTop = layout.target.getTop();
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
	}


	@Override
	public void onAnimationStart(Animation animation) {
		layout.refreshDrawable.stop();
	}
}
