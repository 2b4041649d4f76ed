/*
 * Listens to the swipe layout's header animation and clears animationFinished as it starts. When
 * it ends, it either begins the refresh, or hides the header and undoes its scale or offset.
 */
package zalmeno.refreshlayout;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

class SwipeRefreshAnimationListener implements Animation.AnimationListener {
	final SuperSwipeRefreshLayout layout;

	SwipeRefreshAnimationListener(SuperSwipeRefreshLayout l) {
		layout = l;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		layout.animationFinished = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.animationFinished = true;
		if (layout.refreshing) {
			// The end of the animation shows the progress view at full alpha, runs it on a new
			// thread and calls onRefresh only when notifyListener is set.
			if (layout.notifyListener) {
				if (layout.useProgressView) {
					ViewCompat.setAlpha(layout.progressView, 1.0F);
					layout.progressView.setOnDraw(true);
					(new Thread(layout.progressView)).start();
				}

				if (layout.refreshListener != null)
					layout.refreshListener.onRefresh();
			}
		} else {
			layout.headerContainer.setVisibility(View.GONE);
			// Without scaling, the header is moved back by the difference to originalOffsetTop.
			// For example, 40 minus a current 100 moves it by -60.
			if (layout.scaleEnabled)
				layout.setAnimationProgress(0.0F);
			else
				layout.setTargetOffset(layout.originalOffsetTop - layout.currentTargetOffsetTop, true);
		}

		// Reading the header's top after both branches keeps currentTargetOffsetTop equal to where
		// the header actually ended before onHeaderMoved runs.
		layout.currentTargetOffsetTop = layout.headerContainer.getTop();
		layout.onHeaderMoved();
	}
}
