/*
 * Request parameters asking the server to send a text-message verification code, naming the target
 * mobile and a type, both held as NameHolder values.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
发送短信验证码
*/
public class SendMobileCodeParam implements APIParam
{
    private NameHolder mobile;
    private NameHolder type;

    @Override
    public String getApiService()
    {
        return "Passport/User/sendMobileCode";
    }

    public NameHolder getMobile() { return mobile; }

    public NameHolder getType() { return type; }

    public void setMobile(NameHolder paramNameHolder) { mobile = paramNameHolder; }

    public void setType(NameHolder paramNameHolder) { type = paramNameHolder; }
}
