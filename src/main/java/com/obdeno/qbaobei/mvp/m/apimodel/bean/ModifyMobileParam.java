/*
 * Request parameters for changing the account's mobile number, carrying the new mobile and a code,
 * each as a NameHolder with no checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改手机号
*/
public class ModifyMobileParam implements APIParam
{
    private NameHolder code;
    private NameHolder mobile;

    @Override
    public String getApiService()
    {
        // This path sits under Passport rather than Center, unlike the profile edits in the
        // sibling beans.
        return "Passport/User/modifyMobile";
    }

    public NameHolder getCode() { return code; }

    public NameHolder getMobile() { return mobile; }

    public void setCode(NameHolder paramNameHolder) { code = paramNameHolder; }

    public void setMobile(NameHolder paramNameHolder) { mobile = paramNameHolder; }

}
