/*
 * Follows the cover upload started by BabyPresenter3.uploadCover and brackets it on the view.
 * start calls onCoverUploadStart after the base start, and stop calls onUploadFinished after the
 * base stop. success passes the UploadCoverReturn to onCoverUploaded.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;

class UploadCoverCallback2 extends UiCallback{
    final BabyPresenter3 presenter;

    UploadCoverCallback2(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onCoverUploaded(UploadCoverReturn data) {
        presenter.view.onCoverUploaded(data);
    }

    @Override
    public void error(String errCode, String errMsg) {
        // The message is logged before the base error handling runs. This override calls no view
        // method.
        Logger.logError(errMsg);
        super.error(errCode, errMsg);
    }

    @Override
    public void start() {
        super.start();
        presenter.view.onCoverUploadStart();
    }

    @Override
    public void stop() {
        super.stop();
        presenter.view.onUploadFinished();
    }

    @Override
    public void success(Object result) {
        onCoverUploaded((UploadCoverReturn) result);
    }
}
