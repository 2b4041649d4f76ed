/*
 * Request parameters for renaming a baby, holding a baby id and a new name as NameHolder values.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改宝宝名称
Center/Baby/modifyBabyName
*/
public class ModifyBabyNameParam implements APIParam
{
    /**
     * Package-private, unlike the sibling beans, so classes in this package can also read or write
     * these without the accessors.
     */
    NameHolder babyid;
    NameHolder name;

    @Override
    public String getApiService()
    {
        return "Center/Baby/modifyBabyName";
    }

    public NameHolder getBabyid() { return babyid; }

    public NameHolder getName() { return name; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

    public void setName(NameHolder paramNameHolder) { name = paramNameHolder; }
}
