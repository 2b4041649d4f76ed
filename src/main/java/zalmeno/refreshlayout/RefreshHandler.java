/*
 * Handler that animates the refresh header by message code. Code 0 moves it up 8 pixels every 18
 * ms and stops once it reaches footerTopMin. Code 1 steps it down to pullThresholdB while turning
 * the image, and code 2 only turns it. Codes 1 and 2 repost themselves every 30 ms until their
 * messages are removed.
 */
package zalmeno.refreshlayout;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final RefreshRecyclerView refreshView;

	RefreshHandler(RefreshRecyclerView v) {
		refreshView = v;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (refreshView.headerTop > refreshView.footerTopMin) {

				refreshView.headerTop -= 8;
				refreshView.requestLayout();
				refreshView.handler.sendEmptyMessageDelayed(0, 18);
			}
			break;

		case 1:
			if (refreshView.headerTop <= refreshView.pullThresholdB) {
				if (refreshView.headerTop < refreshView.pullThresholdB) {
					refreshView.headerTop += 8;
					// Clamping keeps the last step from overshooting. For example, headerTop 95
					// with pullThresholdB 100 ends at 100, not 103.
					if (refreshView.headerTop > refreshView.pullThresholdB) {
						refreshView.headerTop = refreshView.pullThresholdB;
					}
				}
				refreshView.headerImage.setRotation(
						refreshView.scrollCounter -= 8
				);
			} else {
				refreshView.headerImage.setRotation(
						refreshView.scrollCounter += 8
				);
			}

			refreshView.requestLayout();
			refreshView.handler.sendEmptyMessageDelayed(1, 30);
			break;

		case 2:
			refreshView.headerImage.setRotation(
					refreshView.scrollCounter -= 8
			);
			refreshView.requestLayout();
			refreshView.handler.sendEmptyMessageDelayed(2, 30);
			break;

		default:
			break;
		}
	}
}
