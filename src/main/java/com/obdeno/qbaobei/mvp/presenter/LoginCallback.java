/*
 * Handles the password login reply for LoginPresenter by storing the auth value, the Hx user and
 * password, and the user id in UserPrefs.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginReturn;

class LoginCallback extends UiCallback {
    final LoginPresenter presenter;
    LoginCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    public void handleResult(LoginReturn result) {
        UserPrefs.setAuth(result.getAuth());
        UserPrefs.setHxPwd(result.getHx().getPwd());
        UserPrefs.setHxUser(result.getHx().getUser());
        UserPrefs.setUserId(result.getUserId());
        // The view is notified through showRegisterFailure only after the prefs are written.
        presenter.view.showRegisterFailure();
    }
    @Override
    public void success(Object o) {
        handleResult((LoginReturn) o);
    }
}
