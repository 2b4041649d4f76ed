/*
 * Confirm handler for deleting the shown share: it asks the presenter to delete by the share id
 * converted to a string, then dismisses the dialog it was given.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil;

class FamilyShareDetailDeleteConfirmListener implements View.OnClickListener {
    private final FamilyShareDetailActivity activity;
    private final DialogUtil.QbbDialog dialog;

    FamilyShareDetailDeleteConfirmListener(FamilyShareDetailActivity activity, DialogUtil.QbbDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.deleteShare(activity.shareId + "");
        dialog.dismiss();
    }

}
