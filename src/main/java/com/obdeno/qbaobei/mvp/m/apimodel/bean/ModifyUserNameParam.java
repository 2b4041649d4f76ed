/*
 * Request parameters for changing the user's name, holding one NameHolder; the nickname is sent by
 * a separate bean, ModifyUserNickParam.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改姓名
Center/User/modifyUserName
*/
public class ModifyUserNameParam implements APIParam
{
    private NameHolder name;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyUserName";
    }

    public NameHolder getName() { return name; }
    public void setName(NameHolder paramNameHolder) { name = paramNameHolder; }

}
