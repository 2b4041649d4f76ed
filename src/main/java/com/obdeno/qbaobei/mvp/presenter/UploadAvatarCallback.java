/*
 * Reply handler for the avatar upload that adds view feedback around the request. start and stop
 * call the base UiCallback first, then show or hide the upload indicator. Success passes the data
 * to view.onAvatarUploaded, with the fixed string "1" as the first argument.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;
import com.obdeno.qbaobei.callback.UiCallback;

class UploadAvatarCallback extends UiCallback<BabyUploadAvatarReturn> {
    final BabyInfoPresenter presenter;

    UploadAvatarCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onAvatarUploaded(BabyUploadAvatarReturn data) {
        this.presenter.view.onAvatarUploaded("1", data);
    }

    @Override
    public void start() {
        super.start();

        this.presenter.view.showAvatarUploading();
    }

    @Override
    public void stop() {
        super.stop();

        this.presenter.view.hideAvatarUploading();
    }

    @Override
    public void success(BabyUploadAvatarReturn data) {
        onAvatarUploaded(data);
    }
}
