package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindReturn;
import com.obdeno.qbaobei.view.QbbToast;

class RemindCallback extends UiCallback{
    final BabyPresenter3 presenter;

    RemindCallback(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the toast before the view callback. The view's onRequestDone is shared with the
     * remind-parents result.
     */
    public void onRemindSuccess(RemindReturn success) {
        QbbToast.showToast("提醒成功");
        presenter.view.onRequestDone();
    }

    @Override
    public void error(String errCode, String errMsg) {
        // Same failure path as the family list: base handling, then onRequestReset.
        super.error(errCode, errMsg);
        presenter.view.onRequestReset();
    }

    @Override
    public void success(Object result) {
        onRemindSuccess((RemindReturn) result);
    }
}
