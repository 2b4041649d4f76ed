/*
 * Validates the password form on submit: an empty password, an empty confirmation and a mismatch
 * each show a toast, and only matching non-empty input reaches presenter.setPassword.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.QbbToast;

class SetPwdSubmitListener implements View.OnClickListener {

	final SetPwdActivity activity;

	SetPwdSubmitListener(SetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Emptiness and matching are both checked on trimmed
		// values.
		if (activity.pwdInput.getText().toString().trim().isEmpty()) {
			QbbToast.showToast("请输入密码");
		} else if (activity.confirmInput.getText().toString().trim().isEmpty()) {
			QbbToast.showToast("确认密码不能为空");
		} else if (activity.confirmInput.getText().toString().trim().equals(activity.pwdInput.getText().toString().trim())) {
			activity.presenter.setPassword(activity.pwdInput.getText().toString().trim(), activity.confirmInput.getText().toString().trim());
		} else
			QbbToast.showToast("两次输入密码不一致");
	}
}
