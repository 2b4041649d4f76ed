/*
 * Button handler for the 1026 confirmation in BabyHomeSetItemListener: it sends setTop for the
 * activity's baby and then closes the dialog.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class BabyHomeUnbindConfirmListener implements View.OnClickListener {

    final BabyHomeSetItemListener outer;
    final QbbDialog dialog;

    BabyHomeUnbindConfirmListener(BabyHomeSetItemListener o, QbbDialog d) {
        outer = o;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        outer.activity.presenter.setTop(outer.activity.babyId);
        dialog.dismiss();
    }

}
