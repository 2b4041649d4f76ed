/*
 * Sends a set-password request in which both entered passwords are RSA-encrypted through RsaUtil
 * before wrapping, and hands the result to SetPasswordCallback.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.RsaUtil;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdParam;
import com.obdeno.qbaobei.mvp.view.ConfirmView;

public class PasswordPresenter
{

    ConfirmView view;

    public PasswordPresenter(ConfirmView simpleView2)
    {
        view = simpleView2;
    }

    /**
     * s becomes pwd1 and s1 becomes pwd2; the two are not compared with each other here.
     */
    public void setPassword(String s, String s1)
    {
        SetPwdParam setPwdParam = new SetPwdParam();
        setPwdParam.setPwd1(new NameHolder(RsaUtil.encrypt(s)));
        setPwdParam.setPwd2(new NameHolder(RsaUtil.encrypt(s1)));
        ApiReqModel.passport_user_setPwd(view, setPwdParam, new SetPasswordCallback(this));
    }
}
