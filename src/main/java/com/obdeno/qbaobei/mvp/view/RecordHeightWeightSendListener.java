/*
 * Send button handler: only when validateInput returns true does it log the send analytics event
 * and ask the presenter to add the share.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class RecordHeightWeightSendListener implements View.OnClickListener {

	final RecordHeightWeightActivity activity;

	RecordHeightWeightSendListener(RecordHeightWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			MobclickAgent.onEvent(activity, "Grow_SendButton_Click");
			activity.presenter.addShare();
		}
	}
}
