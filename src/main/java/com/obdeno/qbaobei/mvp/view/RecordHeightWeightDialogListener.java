/*
 * Dialog button handler for the height and weight screen: it finishes the activity, then dismisses
 * the dialog handed to its constructor.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class RecordHeightWeightDialogListener implements View.OnClickListener {

	final RecordHeightWeightActivity activity;
	final DialogUtil.QbbDialog dialog;

	RecordHeightWeightDialogListener(RecordHeightWeightActivity activity, DialogUtil.QbbDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.dismiss();
	}
}
