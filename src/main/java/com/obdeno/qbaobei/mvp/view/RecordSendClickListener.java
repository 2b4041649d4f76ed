/*
 * Send button for the record screen: checks the content, then adds, multi-adds or edits a share,
 * or just closes the activity. Blank content shows a toast, as does a blocked baby id outside the
 * family feed, and TimeUtil.tryAcquire gates every send.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.view.QbbToast;
import com.umeng.analytics.MobclickAgent;

class RecordSendClickListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordSendClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(ValidationUtils.isNotBlank(activity.getContent())) {
			// Outside the family feed and without a shared feed, getBabyId() returning "0"
			// blocks the send.
			if(!activity.sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code) && activity.sharedFeed == null && "0".equals(activity.getBabyId())) {
				QbbToast.showToast(activity.getString(R.string.text_select_baby_error));
			} else {
				// When tryAcquire returns false the tap is only logged and nothing is sent.
				if (TimeUtil.tryAcquire()) {
					if (activity.sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
						MobclickAgent.onEvent(activity, "Family_SendBtn_Click");
					} else {
						MobclickAgent.onEvent(activity, "Sendinfo_SendButton_Click");
					}
					// More than one selected baby takes the multi-share path, even when sharedFeed
					// is set; a null or single selection falls through.
					if (activity.selectedBabies != null && activity.selectedBabies.size() > 1) {
						activity.presenter.addMultiShare();
					} else {
						if (activity.sharedFeed != null) {
							// Editing an existing feed without changes closes the screen rather
							// than sending an unchanged edit.
							if (activity.hasChanges) {
								activity.presenter.editShare(activity.sharedFeed.getShare().getShareId());
							} else {
								activity.finish();
							}
						} else {
							activity.presenter.addShare();
						}
					}
				} else {
					Logger.logError("操作太快了----------------------------");
				}
			}
		} else {
			QbbToast.showToast(activity.getString(R.string.describe));
		}
	}
}
