/*
 * Button handler for the 1025 confirmation in BabyHomeSetItemListener: it sends setCare for the
 * activity's baby, then closes the dialog.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class BabyHomeDeleteConfirmListener implements View.OnClickListener {

    final BabyHomeSetItemListener outer;
    final QbbDialog dialog;

    BabyHomeDeleteConfirmListener(BabyHomeSetItemListener o, QbbDialog d) {
        outer = o;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        outer.activity.presenter.setCare(outer.activity.babyId);
        dialog.dismiss();
    }

}
