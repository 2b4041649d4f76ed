/*
 * Completes a feedback submission from AdvicePresenter. On success it shows a confirmation toast
 * and then asks the presenter's RefreshableView to refresh its data.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.view.QbbToast;

class AdviceCallback extends UiCallback<Void> {
    final AdvicePresenter presenter;

    AdviceCallback(AdvicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(Void data) {
        QbbToast.showToast("提交反馈成功");
        presenter.view.refreshData();
    }
}
