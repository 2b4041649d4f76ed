/*
 * Requests a verification code for a phone number through passport_user_sendMobileCode; on
 * success, SendMobileCodeCallback reports to the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.view.SimpleView;
import com.obdeno.qbaobei.download.info.NameHolder;

public class BindPhonePresenter {
    SimpleView view;

    public BindPhonePresenter(SimpleView view) {
        this.view = view;
    }

    public void sendMobileCode(String phoneNum) {
        SendMobileCodeParam param = new SendMobileCodeParam();
        // The type field is fixed at "4" for every code this presenter sends.
        param.setType(new NameHolder("4"));
        param.setMobile(new NameHolder(phoneNum));

        ApiReqModel.passport_user_sendMobileCode(this.view, param, new SendMobileCodeCallback(this));

    }
}
