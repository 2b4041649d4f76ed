/*
 * Requests the account information for the given view. It sends an empty parameter object, and an
 * AccountInfoCallback built with this presenter handles the reply.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoParam;
import com.obdeno.qbaobei.mvp.view.AccountInfoView;

public class AccountPresenter {
	AccountInfoView view;

	public AccountPresenter(AccountInfoView view) {
		this.view = view;
	}

	/**
	 * 获取用户账号信息
	 */
	public void getAccountInfo() {
		GetAccountInfoParam param = new GetAccountInfoParam();
		ApiReqModel.passport_account_accountInfo(view, param, new AccountInfoCallback(this));
	}
}
