/*
 * Passes the result of a cover upload to the presenter's view, calling showCoverUploaded for both
 * cached and fresh UploadCoverReturn values. Start, stop and error handling are left to
 * UiCallback.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;

class UploadCoverCallback extends UiCallback {
    final HappinessPresenter presenter;

    UploadCoverCallback(HappinessPresenter presenter) {
        this.presenter = presenter;
    }

    public void showUploadCover(UploadCoverReturn ucr) {
        presenter.view.showCoverUploaded(ucr);
    }

    public void showCachedUploadCover(UploadCoverReturn ucr) {
        presenter.view.showCoverUploaded(ucr);
    }

    @Override
    public void cache(Object obj) {
        // The cast throws ClassCastException if the cached object is not an UploadCoverReturn.
        showCachedUploadCover((UploadCoverReturn) obj);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void success(Object obj) {
        showUploadCover((UploadCoverReturn) obj);
    }
}
