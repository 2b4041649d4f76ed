/*
 * Confirm button handler for the delete-share dialog: it dismisses the dialog and then asks the
 * presenter to delete the share by id.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class ShareDeleteConfirmListener2 implements View.OnClickListener {
    final DialogUtil.QbbDialog dialog;
    final ShareMenuActionListener listener;

    ShareDeleteConfirmListener2(ShareMenuActionListener listener, DialogUtil.QbbDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The activity is reached in two hops: from ShareMenuActionListener to
        // BabyShareDetailMenuListener, and from there to the activity.
        listener.listener.activity.presenter.deleteShare(String.valueOf(listener.listener.activity.shareId));
    }
}
