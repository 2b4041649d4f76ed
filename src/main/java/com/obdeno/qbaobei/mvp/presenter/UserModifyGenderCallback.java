package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

class UserModifyGenderCallback extends UiCallback<Void> {
    final UserPresenter2 presenter;
    final String gender;

    UserModifyGenderCallback(UserPresenter2 presenter, String gender) {
        this.presenter = presenter;
        this.gender = gender;
    }

    public void handleModified(Void o) {
        // The gender is stored only on success, using the value captured when the request was
        // made.
        UserPrefs.setGender(gender);
        presenter.view.showLoading();
    }

    @Override
    public void success(Void o) {
        handleModified(o);
    }
}
