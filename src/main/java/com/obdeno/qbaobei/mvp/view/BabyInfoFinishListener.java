/*
 * Confirm handler that simply closes BabyInfoActivity when the user accepts the popup.
 */
package com.obdeno.qbaobei.mvp.view;

import jf.popup.listener.OnConfirmListener;

class BabyInfoFinishListener implements OnConfirmListener {

    final BabyInfoActivity activity;

    BabyInfoFinishListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

}
