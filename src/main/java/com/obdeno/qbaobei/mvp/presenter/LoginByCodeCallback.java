/*
 * On a successful code login, stores the nickname, auth value, Hx user and password, user id and
 * skip-add-baby flag in UserPrefs, then calls the view's showResetSuccess.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;

class LoginByCodeCallback extends UiCallback {

	final LoginCodePresenter presenter;

	LoginByCodeCallback(LoginCodePresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(LoginByCodeReturn result) {
		UserPrefs.setUserNick(result.getUserNick());
		UserPrefs.setAuth(result.getAuth());
		// getHx() is dereferenced directly, so the reply must carry that object for the remaining
		// values to be saved.
		UserPrefs.setHxPwd(result.getHx().getPwd());
		UserPrefs.setHxUser(result.getHx().getUser());
		UserPrefs.setUserId(result.getUserId());
		UserPrefs.setSkipAddBaby(result.getSkipAddBaby());
		presenter.view.showResetSuccess();
	}

	@Override
	public void success(Object o) {
		handleResult((LoginByCodeReturn) o);
	}
}
