/*
 * Handles the result of BabyPresenter3.remindParents. Success shows a fixed confirmation toast and
 * then calls onRequestDone. Failure runs the base error handling and then onRequestReset. This
 * matches RemindCallback, so the view gets the same outcome events for both kinds of reminder.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsReturn;
import com.obdeno.qbaobei.view.QbbToast;

class RemindParentsCallback extends UiCallback{
    final BabyPresenter3 presenter;

    RemindParentsCallback(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onRemindParentsSuccess(RemindParentsReturn data) {
        QbbToast.showToast("提醒成功");
        presenter.view.onRequestDone();
    }

    @Override
    public void error(String errCode, String errMsg) {
        super.error(errCode, errMsg);
        presenter.view.onRequestReset();
    }

    @Override
    public void success(Object result) {
        onRemindParentsSuccess((RemindParentsReturn) result);
    }
}
