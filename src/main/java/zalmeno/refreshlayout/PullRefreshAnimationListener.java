/*
 * Listens to the pull layout's refresh animation and shows the refresh view as it starts. When it
 * ends in refreshing, it starts the drawable and, if notifyListener is set, calls the load
 * listener. Otherwise it stops the drawable, hides the view and resets state.
 */
package zalmeno.refreshlayout;

import android.view.View;
import android.view.animation.Animation;

class PullRefreshAnimationListener implements Animation.AnimationListener {
	final PullRefreshLayout layout;

	PullRefreshAnimationListener(PullRefreshLayout l) {
		layout = l;
	}


	@Override
	public void onAnimationStart(Animation animation) {
		layout.refreshView.setVisibility(View.VISIBLE);
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		if (layout.refreshing) { // 是否要进入刷新状态
			layout.refreshDrawable.start();
			if (layout.notifyListener && layout.refreshListener != null) {
				layout.refreshListener.onLoadMore();
			}
		} else {
			layout.refreshDrawable.stop();
			layout.refreshView.setVisibility(View.GONE);
			layout.resetState();
		}

		// Caching the target's top after either branch keeps currentOffsetTop matched to where the
		// animation left the content.
		layout.currentOffsetTop = layout.target.getTop();
	}
}
