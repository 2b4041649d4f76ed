/*
 * RecyclerView placed inside the friend refresh view. It paints a white background. On each touch,
 * it writes into the owner's fields whether a downward move began while the list was at its top,
 * then lets ordinary RecyclerView handling run.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

class FriendRecyclerView extends RecyclerView {
	final FriendRefreshRecyclerView owner;

	public FriendRecyclerView(FriendRefreshRecyclerView o, Context context) {
		this(o, context, null);
	}

	public FriendRecyclerView(FriendRefreshRecyclerView o, Context context, AttributeSet attrs) {
		this(o, context, attrs, 0);
	}

	public FriendRecyclerView(FriendRefreshRecyclerView o, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		owner = o;
		setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/**
	 * -1 means no pointer. The value is re-read from the action index of each DOWN and MOVE event.
	 */
	protected int activePointerId = -1;
	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = MotionEventCompat.getPointerId(e, MotionEventCompat.getActionIndex(e));
			if (activePointerId != -1) {
				final float xd =  e.getX();
				final float yd =  e.getY();
				owner.startY = xd;
				owner.dragDistance = yd;
			}
			break;

		case MotionEvent.ACTION_MOVE: {
			activePointerId = MotionEventCompat.getPointerId(e, MotionEventCompat.getActionIndex(e));

			if (activePointerId != -1) {
				final float y = e.getY();
				final float diffY = y - owner.dragDistance;
				// A move at least 1 pixel below the stored down position, while the list is at its
				// top, sets both owner flags. Any other move clears them.
				if (owner.isRecyclerAtTop()&& (diffY >= 1)) {
					owner.hasDragged = true;
					owner.holdingTop = true;
				} else {
					// 没滑到最顶
					owner.hasDragged = false;
					owner.holdingTop = false;
				}

				owner.startY = y;

			}
			break;
		}

		case MotionEvent.ACTION_UP:
			// Zeroing on UP means that until the next DOWN stores a position, differences are
			// measured from 0.
			owner.dragDistance = 0;
			break;

		default:
			break;
		}

		// Returning super's result keeps normal list scrolling and flings.
		return super.onTouchEvent(e);
	}
}
