/*
 * Drives the drag of the refresh view's inner list through a ViewDragHelper. Only vertical
 * movement passes, capture is refused while the view is settling, and a release snaps the list
 * back to left 0, top 0. As the list moves, the callback derives the rainbow view's position and
 * rotation from the drag, pins the position at topLimit, and requests a layout so the owner can
 * place its children from offsetTop and rainbowY. Releasing with offsetTop at or past bottomLimit
 * restarts the refresh.
 */
package zalmeno.refreshlayout;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.View;

class FriendDragCallback extends ViewDragHelper.Callback {

	final FriendRefreshRecyclerView refreshView;

	FriendDragCallback(final FriendRefreshRecyclerView v) {
		refreshView = v;
	}

	@Override
	public int clampViewPositionVertical(View v, int top, int dy) {
		Log.i("clampViewPo=", "top=" + top + "--dy=" + dy);
		// Vertical positions pass through unchanged; onViewPositionChanged treats any negative top
		// as 0.
		return top;
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		// Returning 0 pins the list horizontally.
		return 0;
	}

	@Override
	public boolean tryCaptureView(View view, int pointerId) {
		return view == refreshView.recyclerView && !refreshView.settling;
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		super.onViewReleased(releasedChild, xvel, yvel);
		// settleCapturedViewAt only starts the settle. postInvalidateOnAnimation schedules the
		// frame in which it can advance.
		refreshView.dragHelper.settleCapturedViewAt(0, 0);
		ViewCompat.postInvalidateOnAnimation(refreshView);

		// offsetTop holds the last non-negative top seen, so a release after moving back up still
		// compares that value.
		if (refreshView.offsetTop >= refreshView.bottomLimit) {
			refreshView.restartRefresh();
		}
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		super.onViewPositionChanged(changedView, left, top, dx, dy);
		if (changedView == refreshView.recyclerView) {
			int preOffsetTop = refreshView.offsetTop;
			int preRainbowY = refreshView.rainbowY;
			if (top >= 0) { // scrolling down
				refreshView.offsetTop = top;
			} else { // up
				top = 0;
			}

			// With minRainbowY 20 and top 30, rainbowY is 50. If topLimit is 40, the first branch
			// runs and pins rainbowY at 40.
			int rainbowY = refreshView.minRainbowY + top;
			if (rainbowY >= refreshView.topLimit) {
				if (refreshView.isRefreshing()) {
					refreshView.rainbowY = refreshView.topLimit;
				} else {
					// Past the limit, the rotation grows by twice the change in offsetTop. Below
					// it, the rotation grows by three times the change in rainbowY.
					refreshView.dragDelta += (refreshView.offsetTop - preOffsetTop) * 2;
					refreshView.rainbowY = refreshView.topLimit;
					refreshView.rainbowView.setRotation(refreshView.dragDelta);
				}
			} else {
				if (refreshView.isRefreshing()) {
					refreshView.rainbowY = refreshView.bottomLimit;
				} else {
					refreshView.rainbowY = rainbowY;
					refreshView.dragDelta += (refreshView.rainbowY - preRainbowY) * 3;
					refreshView.rainbowView.setRotation(refreshView.dragDelta);
				}
			}
			
			refreshView.requestLayout();
		}
	};
}
