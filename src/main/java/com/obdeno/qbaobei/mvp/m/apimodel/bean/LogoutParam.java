/*
 * Request parameters for logout with no fields, only the fixed service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/*
登出接口
*/
public class LogoutParam implements APIParam
{

    @Override
    public String getApiService()
    {
        return "Passport/User/logout";
    }

}
