/*
 * ViewDragHelper callback for RefreshRecyclerView. It lets the inner list move only vertically,
 * refuses capture while the view is scrolling, and snaps the list back to 0 on release, starting a
 * refresh if layoutTop reached pullThresholdB. While the list moves, the drag becomes a header
 * position, pinned at pullThresholdA, and a rotation of headerImage. It then requests a layout so
 * the owner can place its views from layoutTop and headerTop.
 */
package zalmeno.refreshlayout;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class RefreshDragCallback extends ViewDragHelper.Callback {

	final RefreshRecyclerView refreshView;

	RefreshDragCallback(final RefreshRecyclerView v) {
		refreshView = v;
	}

	@Override
	public int clampViewPositionVertical(View v, int top, int dy) {
		return top;
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		return 0;
	}

	@Override
	public boolean tryCaptureView(View view, int pointerId) {
		// Refusing capture while scrolling keeps a new touch from grabbing the list in the middle
		// of a settle.
		return view == refreshView.recyclerView && !refreshView.scrolling;
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		super.onViewReleased(releasedChild, xvel, yvel);
		refreshView.dragHelper.settleCapturedViewAt(0, 0);
		ViewCompat.postInvalidateOnAnimation(refreshView);

		if (refreshView.layoutTop >= refreshView.pullThresholdB) {
			refreshView.refresh();
		}
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		super.onViewPositionChanged(changedView, left, top, dx, dy);

		if (changedView == refreshView.recyclerView) {
			int layoutTopPre = refreshView.layoutTop;
			int headerTopPre = refreshView.headerTop;

			// layoutTop is updated only for tops of 0 or more. Negative tops are counted as 0 for
			// the header math below.
			if (top >= 0) { // scrolling down
				refreshView.layoutTop = top;
			} else { // up
				top = 0;
			}

			// With footerTopMin -50 and top 80, tempAdd is 30. If pullThresholdA is 20, the header
			// is pinned at 20; otherwise it follows tempAdd.
			int tempAdd = refreshView.footerTopMin + top;
			if (tempAdd >= refreshView.pullThresholdA) {
				if (refreshView.isRefreshing()) {
					refreshView.headerTop = refreshView.pullThresholdA;
				} else {
					// Beyond the threshold, the spin follows the change in layoutTop doubled.
					// Below it, the spin follows the header's change tripled, so 10 pixels of
					// header travel add 30 degrees.
					refreshView.scrollCounter += (refreshView.layoutTop - layoutTopPre)
							* 2;

					refreshView.headerTop = refreshView.pullThresholdA;

					refreshView.headerImage.setRotation(
							refreshView.scrollCounter);
				}
			} else {
				if (refreshView.isRefreshing()) {
					// While refreshing, the header is held at a threshold rather than following
					// the finger.
					refreshView.headerTop = refreshView.pullThresholdB;
				} else {
					refreshView.headerTop = tempAdd;
					refreshView.scrollCounter += (refreshView.headerTop - headerTopPre)
							* 3;

					refreshView.headerImage.setRotation(
							refreshView.scrollCounter);
				}
			}

			refreshView.requestLayout();
		}
	}
}
