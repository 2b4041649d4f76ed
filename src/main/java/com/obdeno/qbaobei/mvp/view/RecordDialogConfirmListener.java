/*
 * Dialog button handler that finishes the record activity and then dismisses the dialog passed to
 * its constructor, in that order.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class RecordDialogConfirmListener implements View.OnClickListener {

	final RecordActivity activity;
	final DialogUtil.QbbDialog dialog;

	RecordDialogConfirmListener(RecordActivity activity, DialogUtil.QbbDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.dismiss();
	}
}
