/*
 * Finishes NoticePresenter.clearNotice: a successful clear only hides the notice view's loading
 * indicator, and the list itself is not reloaded here.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ClearNoticeCallback extends UiCallback<Void> {
    final NoticePresenter presenter;

    ClearNoticeCallback(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    void onNoticeCleared(Void result) {
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Void result) {
        onNoticeCleared(result);
    }
}
