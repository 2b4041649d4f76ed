/*
 * Request parameters for setting a password, holding pwd1 and pwd2 as separate NameHolder values;
 * the bean itself does not compare them.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
设置密码
*/
public class SetPwdParam implements APIParam
{
    private NameHolder pwd1;
    private NameHolder pwd2;

    @Override
    public String getApiService()
    {
        return "Passport/User/setPwd";
    }

    public NameHolder getPwd1() { return pwd1; }

    public NameHolder getPwd2() { return pwd2; }

    public void setPwd1(NameHolder paramNameHolder) { pwd1 = paramNameHolder; }

    public void setPwd2(NameHolder paramNameHolder) { pwd2 = paramNameHolder; }
}
