/*
 * Holds one address-book entry returned after the upload and converts it into either a Contacts
 * record (toContacts) or a ContactItem (toEntity). Each conversion builds a new object on every
 * call and copies the fields across, renaming several on the way; the source bean is left
 * unchanged.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.common.util.IndexLetterUtil;
import com.obdeno.qbaobei.db.bean.Contacts;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;

/*
上传通讯录
*/
public class SendAddressListReturn extends APIReturn
{
    private String Avatar;
    private String Mobile;
    private String Name;
    private String NameFirst;
    private int Type;
    private int UserId;
    private String UserNick;

    public String getAvatar() { return Avatar; }

    public String getMobile() { return Mobile; }

    public String getName() { return Name; }

    public String getNameFirst() { return NameFirst; }

    public int getType() { return Type; }

    public int getUserId() { return UserId; }

    public String getUserNick() { return UserNick; }

    public void setAvatar(String paramString) { Avatar = paramString; }

    public void setMobile(String paramString) { Mobile = paramString; }

    public void setName(String paramString) { Name = paramString; }

    public void setNameFirst(String paramString) { NameFirst = paramString; }

    public void setType(int type) { Type = type; }

    public void setUserId(int userId) { UserId = userId; }

    public void setUserNick(String paramString) { UserNick = paramString; }

    /**
     * Copies Avatar, Mobile, Name, UserNick and Type; NameFirst is not carried over. The int
     * UserId becomes a String by concatenation, so 42 gives "42" and an id that was never set
     * gives "0".
     */
    public Contacts toContacts()
    {
        Contacts localContacts = new Contacts();
        localContacts.setAvatar(Avatar);
        localContacts.setMobile(Mobile);
        localContacts.setName(Name);
        localContacts.setUserId(UserId + "");
        localContacts.setUserNick(UserNick);
        localContacts.setType(Type);
        return localContacts;
    }

    /**
     * Maps Mobile to phone, UserId to kind, UserNick to nickname and Type to status, and fills
     * pinyin from IndexLetterUtil.firstLetter applied to Name; NameFirst is not used here either.
     */
    public ContactItem toEntity()
    {
        ContactItem localContactItem = new ContactItem();
        localContactItem.setAvatar(Avatar);
        localContactItem.setPhone(Mobile);
        localContactItem.setName(Name);
        localContactItem.setKind(UserId);
        localContactItem.setNickname(UserNick);
        localContactItem.setStatus(Type);
        localContactItem.setPinyin(IndexLetterUtil.firstLetter(getName()));
        return localContactItem;
    }

}
