/*
 * Request parameters for changing the user's nickname. The value goes in a field called name, the
 * same shape as ModifyUserNameParam but with a different path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改昵称
Center/User/modifyUserNick
*/
public class ModifyUserNickParam implements APIParam
{
    private NameHolder name;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyUserNick";
    }

    public NameHolder getName() { return name; }

    public void setName(NameHolder paramNameHolder) { name = paramNameHolder; }

}
