package com.obdeno.qbaobei.mvp.view;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown that hides the activity's tipView when it finishes, if tipView is not null; ticks are
 * ignored, so only the total duration given to the constructor matters.
 */
class PhotoAlbumHideTimer extends CountDownTimer {

	final PhotoAlbumActivity activity;

	PhotoAlbumHideTimer(PhotoAlbumActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		if(activity.tipView != null) {
			activity.tipView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
