/*
 * Completes NoticePresenter.getNoticeList: a successful reply is handed to showNoticeList, and
 * when the request stops the base stop runs before the view's showLoading is called.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

class GetNoticeListCallback extends UiCallback<GetNoticeListReturn> {
    final NoticePresenter presenter;

    GetNoticeListCallback(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    void onNoticeListLoaded(GetNoticeListReturn result) {
        this.presenter.view.showNoticeList(result);
    }

    public void stop() {
        super.stop();
        // Runs after super.stop, so it is the last view call made when the request ends.
        this.presenter.view.showLoading();
    }

    @Override
    public void success(GetNoticeListReturn result) {
        onNoticeListLoaded(result);
    }
}
