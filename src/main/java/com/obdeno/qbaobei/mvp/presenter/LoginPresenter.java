/*
 * Sends a phone and password login, and LoginCallback handles the reply.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.callback.RsaUtil;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginParam;
import com.obdeno.qbaobei.mvp.view.RegisterView;

public class LoginPresenter {
    RegisterView view;
    public LoginPresenter(RegisterView view) {
        this.view = view;
    }
    public void login (String pass ,String phone){
        LoginParam param = new LoginParam();
        // The password goes through RsaUtil.encrypt before it is wrapped, while the phone number
        // is wrapped as given.
        param.setPwd(AppUtils.newDataParam(RsaUtil.encrypt(pass)));
        param.setMobile(AppUtils.newDataParam(phone));
        ApiReqModel.passport_user_login(view,param,new LoginCallback(LoginPresenter.this));
    }
}
