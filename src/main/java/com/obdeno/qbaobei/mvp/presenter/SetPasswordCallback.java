/*
 * After the password is set, stores the returned auth, user id, nickname and hx user credentials
 * in UserPrefs, then calls the view's onConfirm.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdReturn;

class SetPasswordCallback extends UiCallback
    {

        final PasswordPresenter presenter;
        SetPasswordCallback(PasswordPresenter passwordpresenter)
        {
            super();
            presenter = passwordpresenter;
        }        
        public void handleSetPwdResult(SetPwdReturn setPwdReturn)
        {
            UserPrefs.setAuth(setPwdReturn.getAuth());
            // The numeric id is turned into a string with String.valueOf before storing.
            UserPrefs.setUserId(String.valueOf(setPwdReturn.getUserId()));
            UserPrefs.setUserNick(setPwdReturn.getUserNick());
            // getHx() must be non-null here; otherwise the method throws after the first three
            // values are stored and before onConfirm.
            UserPrefs.setHxUser(setPwdReturn.getHx().getUser());
            UserPrefs.setHxPwd(setPwdReturn.getHx().getPwd());
            presenter.view.onConfirm();
        }
		@Override
		public void success(Object t) {
			handleSetPwdResult((SetPwdReturn)t);
		}
    }
