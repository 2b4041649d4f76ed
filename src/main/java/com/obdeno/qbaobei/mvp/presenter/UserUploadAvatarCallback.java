package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

class UserUploadAvatarCallback extends UiCallback<UploadAvatarReturn> {
    final UserPresenter2 presenter;

    UserUploadAvatarCallback(UserPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is updated first. The returned avatar URL is then saved to UserPrefs, so screens
     * that read it later get the new one.
     */
    public void handleUploaded(UploadAvatarReturn o) {
        presenter.view.showUploadedAvatar(o);
        UserPrefs.setAvatarUrl(o.getAvatarUrl());
    }

    @Override
    public void success(UploadAvatarReturn o) {
        handleUploaded(o);
    }

    @Override
    public void start() {
        super.start();
        presenter.view.showUploadProgress();
    }

    @Override
    public void stop() {
        super.stop();
        presenter.view.hideUploadProgress();
    }
}
