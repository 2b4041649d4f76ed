/*
 * Handler that animates the rainbow view by message code. Code 0 moves it up 8 pixels every 18 ms
 * until it reaches minRainbowY, and stops at once when a touch is in progress. Code 1 steps it
 * down toward bottomLimit while turning it, and code 2 only turns it. Codes 1 and 2 repost
 * themselves every 30 ms until their messages are removed.
 */
package zalmeno.refreshlayout;

import android.os.Handler;
import android.os.Message;

class FriendRefreshHandler extends Handler {
	final FriendRefreshRecyclerView refreshView;

	FriendRefreshHandler(FriendRefreshRecyclerView v) {
		refreshView = v;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (refreshView.rainbowY > refreshView.minRainbowY) {
				if (refreshView.isTouching) {
					refreshView.handler.removeMessages(0);
				} else {
					refreshView.rainbowY -= 8;
					refreshView.requestLayout();
					refreshView.handler.sendEmptyMessageDelayed(0, 18);
				}
			}
			break;

		case 1:
			// With rainbowY 90 and bottomLimit 100, one tick gives 98 and the next is clamped to
			// 100. After that, only the rotation keeps changing, by -8 per tick.
			if (refreshView.rainbowY <= refreshView.bottomLimit) {
				if (refreshView.rainbowY < refreshView.bottomLimit) {
					refreshView.rainbowY += 8;
					if (refreshView.rainbowY > refreshView.bottomLimit) {
						refreshView.rainbowY = refreshView.bottomLimit;
					}
				}
				refreshView.rainbowView.setRotation(
						refreshView.dragDelta -= 8
						);
			} else {
				refreshView.rainbowView.setRotation(
						refreshView.dragDelta += 8
						);
			}
			
			refreshView.requestLayout();
			refreshView.handler.sendEmptyMessageDelayed(1, 30);
			break;

		case 2:
			refreshView.rainbowView.setRotation(
					refreshView.dragDelta -= 8
					);
			refreshView.requestLayout();
			refreshView.handler.sendEmptyMessageDelayed(2, 30);
			break;

		default:
			break;
		}
	}
}
