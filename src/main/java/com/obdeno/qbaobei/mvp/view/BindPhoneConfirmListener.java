/*
 * On confirm, asks the bind presenter to send a code to the phone number typed in phoneInput,
 * trimmed of surrounding whitespace, and then dismisses the dialog.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class BindPhoneConfirmListener implements View.OnClickListener {
    final DialogUtil.QbbDialog dialog;
    final BindPhoneNumberActivity activity;

    BindPhoneConfirmListener(BindPhoneNumberActivity activity, DialogUtil.QbbDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.bindPresenter.sendMobileCode(activity.phoneInput.getText().toString().trim());
        dialog.dismiss();
    }
}
