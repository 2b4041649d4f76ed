/*
 * Completes RemindPresenter.getRemindList: a non-null reply goes to showRemindList, and stop hides
 * the loading indicator that getRemindList showed.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

class GetRemindListCallback extends UiCallback<GetRemindListReturn> {
    final RemindPresenter presenter;

    GetRemindListCallback(RemindPresenter presenter) {
        this.presenter = presenter;
    }

    void onRemindListLoaded(GetRemindListReturn result) {
        // A null body is dropped without any view call, so the view keeps its current list; stop
        // still hides loading when it runs.
        if (result != null) {
            this.presenter.view.showRemindList(result);
        }
    }

    public void stop() {
        super.stop();
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(GetRemindListReturn result) {
        onRemindListLoaded(result);
    }
}
