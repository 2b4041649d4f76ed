/*
 * Forwards the cover-upload result to the history screen. A fresh server result arrives through
 * success and a cached one through cache, and both are cast to UploadCoverReturn and passed to the
 * view's onCoverUploaded. Start and stop defer to UiCallback's own behaviour.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.callback.UiCallback;

class CoverUploadCallback extends UiCallback {

    final HappinessHistoryPresenter presenter;

    CoverUploadCallback(HappinessHistoryPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void handleUpload(UploadCoverReturn uploadCoverReturn) {
        presenter.view.onCoverUploaded(uploadCoverReturn);
    }

    public void handleCache(UploadCoverReturn uploadCoverReturn) {
        presenter.view.onCoverUploaded(uploadCoverReturn);
    }

    /**
     * The cast assumes the cached object is an UploadCoverReturn; any other type throws
     * ClassCastException here.
     */
    @Override
    public void cache(Object result) {
        this.handleCache((UploadCoverReturn) result);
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
    public void success(Object result) {
        this.handleUpload((UploadCoverReturn) result);
    }
}
