/*
 * Sends a change-mobile request with the new number and its verification code as plain strings,
 * and lets ModifyMobileCallback confirm on the VerifyPhoneView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileParam;
import com.obdeno.qbaobei.mvp.view.VerifyPhoneView;

public class MobileBindPresenter
{

    VerifyPhoneView view;

    public MobileBindPresenter(VerifyPhoneView verifyPhoneView)
    {
        view = verifyPhoneView;
    }

    /**
     * s is sent as the mobile number and s1 as the code, each wrapped in NameHolder without any
     * check here.
     */
    public void modifyMobile(String s, String s1)
    {
        ModifyMobileParam modifyMobileParam = new ModifyMobileParam();
        modifyMobileParam.setMobile(new NameHolder(s));
        modifyMobileParam.setCode(new NameHolder(s1));
        ApiReqModel.passport_user_modifyMobile(view, modifyMobileParam, new ModifyMobileCallback(this));
    }
}
