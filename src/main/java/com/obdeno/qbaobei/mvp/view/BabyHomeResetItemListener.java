/*
 * Button handler for the 1025 confirmation: instead of sending setCare, it switches settings item
 * 1 back off and redraws its row.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class BabyHomeResetItemListener implements View.OnClickListener {

    final BabyHomeSetItemListener outer;
    final QbbDialog dialog;

    BabyHomeResetItemListener(BabyHomeSetItemListener o, QbbDialog d) {
        outer = o;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The same index serves for the settings item and the adapter row, so the two must line
        // up.
        outer.activity.settingList.getItem2(1).setSelected(false);
        outer.activity.adapter.notifyItemChanged(1);
        dialog.dismiss();
    }

}
