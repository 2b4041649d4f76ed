/*
 * Cancel handler for the bind-phone dialog: it finishes the activity and then dismisses the
 * dialog, so cancelling also leaves the binding screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class BindPhoneCancelListener implements View.OnClickListener {
    final DialogUtil.QbbDialog dialog;
    final BindPhoneNumberActivity activity;

    BindPhoneCancelListener(BindPhoneNumberActivity activity, DialogUtil.QbbDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
