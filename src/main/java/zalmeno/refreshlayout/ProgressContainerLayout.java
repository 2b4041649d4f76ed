/*
 * RelativeLayout that relays the start and end of its own view animation to a single settable
 * AnimationListener, passing along the animation from getAnimation. When no listener is set, both
 * events are simply ignored.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class ProgressContainerLayout extends RelativeLayout {
	final SuperSwipeRefreshLayout layout;

	public ProgressContainerLayout(SuperSwipeRefreshLayout l, Context context) {
		super(context);
		layout = l;
	}

	/**
	 * Only one listener is held. Setting a new one replaces the old, and setting null stops
	 * relaying.
	 */
	private Animation.AnimationListener animationListener;

	public void setAnimationListener(Animation.AnimationListener animationlistener) {
		animationListener = animationlistener;
	}

	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		if (animationListener != null)
			animationListener.onAnimationEnd(getAnimation());
	}

	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		if (animationListener != null)
			animationListener.onAnimationStart(getAnimation());
	}
}
