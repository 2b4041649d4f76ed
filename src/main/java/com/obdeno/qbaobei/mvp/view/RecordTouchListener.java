/*
 * Stops the parent of et_content from intercepting touches while a finger is on it; touches on
 * other views pass through unchanged.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.MotionEvent;
import android.view.View;

import com.obdeno.qbaobei.R;

class RecordTouchListener implements View.OnTouchListener {

	final RecordActivity activity;

	RecordTouchListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.et_content:
				// keep the parent from intercepting scrolls until the finger is lifted
				v.getParent().requestDisallowInterceptTouchEvent(true);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
