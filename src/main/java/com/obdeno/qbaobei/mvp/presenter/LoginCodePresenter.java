/*
 * Runs the code-login flow for one view. sendMobileCode asks for a code for a mobile number, and
 * loginByCode sends that code along with the number; SendCodeCallback and LoginByCodeCallback take
 * the replies.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.view.ResetPasswordView;

public class LoginCodePresenter {
	ResetPasswordView view;

	public LoginCodePresenter(ResetPasswordView view) {
		this.view = view;
	}

	public void sendMobileCode (String mobile) {
		final SendMobileCodeParam param = new SendMobileCodeParam();
		// Every code request from this method carries type "1".
		param.setType(new NameHolder("1"));
		param.setMobile(new NameHolder(mobile));
		ApiReqModel.passport_user_sendMobileCode(view, param, new SendCodeCallback(this));
	}

	public void loginByCode(String pwd, String mobile) {
		final LoginByCodeParam param = new LoginByCodeParam();
		// The pwd argument is sent as the code field and is wrapped with AppUtils.newDataParam,
		// unlike the NameHolder wrapping used above.
		param.setCode(AppUtils.newDataParam(pwd));
		param.setMobile(AppUtils.newDataParam(mobile));
		ApiReqModel.passport_user_loginByCode(view, param, new LoginByCodeCallback(this));
	}
}
