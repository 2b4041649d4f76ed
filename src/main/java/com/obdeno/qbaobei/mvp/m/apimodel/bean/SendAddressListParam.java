/*
 * Request parameters for uploading an address book as two NameHolder arrays, one of mobiles and
 * one of names, each set by its own setter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
上传通讯录
*/
public class SendAddressListParam implements APIParam
{
    private NameHolder[] mobiles;
    private NameHolder[] names;

    @Override
    public String getApiService()
    {
        return "Center/Invite/sendAddressList";
    }

    public NameHolder[] getMobiles() { return mobiles; }

    public NameHolder[] getNames() { return names; }

    /**
     * Stores the caller's array reference as it is, so later writes to that array show through
     * getMobiles; setNames behaves the same way.
     */
    public void setMobiles(NameHolder[] paramArrayOfNameHolder) { mobiles = paramArrayOfNameHolder; }

    public void setNames(NameHolder[] paramArrayOfNameHolder) { names = paramArrayOfNameHolder; }

}
