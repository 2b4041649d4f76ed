/*
 * Tracks a cover image upload from FamilyFeedPresenter.uploadUserCover. It signals the view at
 * start and at stop, each time after UiCallback's own handling, and passes the returned
 * UploadUserCoverReturn to showCoverUploaded on success.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;

class UploadCoverCallback extends UiCallback<UploadUserCoverReturn> {
    final FamilyFeedPresenter presenter;

    UploadCoverCallback(FamilyFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void start() {
        super.start();
        presenter.view.showRefreshComplete();
    }

    @Override public void stop() {
        super.stop();
        presenter.view.showLoadMoreComplete();
    }

    @Override public void success(UploadUserCoverReturn data) {
        presenter.view.showCoverUploaded(data);
    }
}
