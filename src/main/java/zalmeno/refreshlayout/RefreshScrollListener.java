/*
 * Tracks whether the refresh list is at its bottom and drives the footer from scroll events. While
 * at the bottom, each scroll looks up the last visible item as the footer and pulls it by the
 * scroll delta. When scrolling stops, the footer is pulled to 0 and, if locked at the bottom,
 * settled.
 */
package zalmeno.refreshlayout;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class RefreshScrollListener extends RecyclerView.OnScrollListener {
	final RefreshRecyclerView refreshView;

	RefreshScrollListener(RefreshRecyclerView v) {
		refreshView = v;
	}

	@Override
	public void onScrollStateChanged(RecyclerView view, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// When locked, the footer is pulled to 0 only if its bottom sits at or above the
			// list's bottom, then it is settled. When not locked, it is just pulled to 0.
			if (refreshView.footerLocked) {
				if (refreshView.footerView != null
						&& refreshView.footerView.getBottom() <= refreshView.recyclerView
						.getBottom()) {
					refreshView.pullFooter(0f);
				}
				if (refreshView.footerView != null) {
					refreshView.settleFooter();
				}
			} else {
				if (refreshView.footerView != null) {
					refreshView.pullFooter(0f);
				}
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		if (refreshView.isAtBottom()) {
			refreshView.footerLocked = true;

			try {
				int lastVisibleItem = refreshView.layoutManager.findLastVisibleItemPosition();
				// The cast expects the last visible item to be a RefreshFooterView. If it is not,
				// the exception is caught below and the pull is skipped for that event.
				refreshView.footerView = (RefreshFooterView) refreshView.layoutManager
						.findViewByPosition(lastVisibleItem);

				if (refreshView.footerView != null) {
					Log.e("bottomMargin",
							"" + refreshView.recyclerView.getBottom()
									+ "\nbottomMargin=" + refreshView.footerView
									.getBottomMargin() + "\ngetBottom="
									+ refreshView.footerView.getBottom()
					);
				}
				refreshView.pullFooter(dy);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			refreshView.footerLocked = false;
		}
	}
}
