/*
 * Drives the cover upload screen: start tells the view the upload began, success hands it the
 * reply, and an error only dismisses the progress.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;
import com.obdeno.qbaobei.mvp.view.BaseActivity;

class UserCoverCallback extends UiCallback<UploadUserCoverReturn> {
    final UserHomePresenter presenter;

    UserCoverCallback(UserHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void start() {
        super.start();
        presenter.view.onCoverUploading();
    }

    /**
     * Casts the view to BaseActivity, so the view must be one; super.error is not called.
     */
    @Override public void error(String msg) {
        ((BaseActivity) presenter.view).dismissProgress();
    }

    @Override public void success(UploadUserCoverReturn data) {
        presenter.view.onCoverUploaded(data);
    }
}
