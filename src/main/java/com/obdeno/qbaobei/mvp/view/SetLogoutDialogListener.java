/*
 * Dialog button handler that dismisses the dialog, then calls presenter.logout and afterwards the
 * activity's own logout, in that order.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class SetLogoutDialogListener implements View.OnClickListener {

	final SetActivity activity;
	final DialogUtil.QbbDialog dialog;

	SetLogoutDialogListener(SetActivity activity, DialogUtil.QbbDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		((SetActivity) activity).presenter.logout();
		activity.logout();
	}
}
