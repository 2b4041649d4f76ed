/*
 * Button handler for the 1026 confirmation in BabyHomeSetItemListener: it switches settings item 2
 * back off and redraws its row, sending no request.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class BabyHomeClearItemListener implements View.OnClickListener {

    final BabyHomeSetItemListener outer;
    final QbbDialog dialog;

    BabyHomeClearItemListener(BabyHomeSetItemListener o, QbbDialog d) {
        outer = o;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The list item and the adapter row both use index 2, so the list and the adapter must
        // stay aligned.
        outer.activity.settingList.getItem2(2).setSelected(false);
        outer.activity.adapter.notifyItemChanged(2);
        dialog.dismiss();
    }

}
