/*
 * Static helpers shared by the contact rows and the search screen. toContacts and toPhoneEntity
 * convert between the list's ContactItem and the stored Contacts record, field by field.
 * bindInviteStatus chooses the text of a row's name and phone lines from an invite status code.
 * openRelationshipPage opens either a member info page or the invite setup page, depending on that
 * same status.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdeno.common.util.IndexLetterUtil;
import com.obdeno.qbaobei.db.bean.Contacts;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.InviteRelationshipSetActivity;

public class PhoneContactsHelper {

    /**
     * The item's timestamp becomes the record id, its status becomes the type, and its kind
     * becomes the user id. Pinyin is not carried over.
     */
    public static Contacts toContacts(ContactItem phoneEntity) {
        Contacts contacts = new Contacts();
        contacts.setId(phoneEntity.getTimestamp());
        contacts.setUserNick(phoneEntity.getNickname());
        contacts.setAvatar(phoneEntity.getAvatar());
        contacts.setMobile(phoneEntity.getPhone());
        contacts.setName(phoneEntity.getName());
        // Kind is stored as a decimal string, so 42 becomes "42", and toPhoneEntity parses it back
        // to 42.
        contacts.setUserId(String.valueOf(phoneEntity.getKind()));
        contacts.setType(phoneEntity.getStatus());
        return contacts;
    }

    /**
     * This is the reverse of toContacts, with the pinyin rebuilt from the name because the record
     * does not keep it.
     */
    public static ContactItem toPhoneEntity(Contacts contacts) {
        ContactItem phoneEntity = new ContactItem();
        phoneEntity.setTimestamp(contacts.getId());
        phoneEntity.setNickname(contacts.getUserNick());
        phoneEntity.setAvatar(contacts.getAvatar());
        phoneEntity.setPhone(contacts.getMobile());
        phoneEntity.setName(contacts.getName());
        // parseInt throws NumberFormatException if the user id is null or not a decimal integer,
        // for example "abc".
        phoneEntity.setKind(Integer.parseInt(contacts.getUserId()));
        phoneEntity.setStatus(contacts.getType());
        // The index letter is derived from the record's name each time an item is built.
        phoneEntity.setPinyin(IndexLetterUtil.firstLetter(contacts.getName()));
        return phoneEntity;
    }

    /**
     * Only the five listed status codes change anything, and any other code leaves both views as
     * they were. The three registered or friended statuses share one layout rule, and the two
     * unregistered statuses share the other.
     */
    public static void bindInviteStatus(int status, TextView nameView, TextView phoneView, String name, String phone, String nickName) {
        if (status == InviteStatus.UNINVITE_UNREGISTERED.code) { // 未注册,未邀请
            // An empty or null name moves the phone number up into the name line and hides the
            // phone line, which is made visible again whenever a name is present.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
                phoneView.setText(phone);
                phoneView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText(phone);
                phoneView.setVisibility(View.GONE);
            }
        } else if (status == InviteStatus.INVITE_UNREGISTERED.code) { // 已邀请,未注册
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
                phoneView.setText(phone);
                phoneView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText(phone);
                phoneView.setVisibility(View.GONE);
            }
        } else if (status == InviteStatus.UNINVITE_REGISTERED.code) { // 未邀请,已注册
            // For registered contacts the nickname goes in the second line when there is a name.
            // Without a name the nickname moves to the first line and the phone fills the second.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
                phoneView.setText("亲信：" + nickName);
            } else {
                nameView.setText("亲信：" + nickName);
                phoneView.setText(phone);
            }
        } else if (status == InviteStatus.INVITE_REGISTERED.code) { // 已邀请,已注册
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
                phoneView.setText("亲信：" + nickName);
            } else {
                nameView.setText("亲信：" + nickName);
                phoneView.setText(phone);
            }
        } else if (status == InviteStatus.FRIENDED.code) { // 已亲信
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
                phoneView.setText("亲信：" + nickName);
            } else {
                nameView.setText("亲信：" + nickName);
                phoneView.setText(phone);
            }
        }
    }

    /**
     * A FRIENDED contact opens the member info page by its kind. Every other status opens the
     * invite setup page carrying the contact, the relationship id and the list index.
     */
    public static void openRelationshipPage(Activity activity, ContactItem phoneEntity, int relationshipId, int index) {
        if (phoneEntity.getStatus() == InviteStatus.FRIENDED.code) {
            FamilyMemberInfoActivity.start(activity, phoneEntity.getKind(), false);
        } else {
            Intent intent = new Intent(activity, InviteRelationshipSetActivity.class);
            // ContactItem is put in as a Parcelable or Serializable extra, and the caller's
            // position goes in under "phone_position".
            intent.putExtra("phone_entity", phoneEntity);
            intent.putExtra(IntentKey.RELATIONSHIP_ID.key, relationshipId);
            intent.putExtra("phone_position", index);
            activity.startActivity(intent);
        }
    }
}
