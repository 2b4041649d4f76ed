// Stand-in for the app's backend API server (see ApiServer): Center/Friend, Center/Invite and
// Family/Index, the family members, their relations and the invitations between them.
package apiserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class FamilyApi extends Api {

    /** The invitation states of a number (InviteStatus). */
    private static final int UNINVITED_UNREGISTERED = 0;
    private static final int UNINVITED_REGISTERED = 1;
    private static final int INVITED_UNREGISTERED = 2;
    private static final int INVITED_REGISTERED = 3;
    private static final int FRIENDED = 4;

    FamilyApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException {
        Model.User me = call.user;
        switch (call.path) {
            case "Center/Friend/getRelationList": {
                List<Object> list = Json.list();
                for (JsonElement relation : store.data.relations) {
                    list.add(relation);
                }
                for (String name : me.customRelations) {
                    list.add(Json.obj("Id", Model.CUSTOM, "Name", name, "Description", ""));
                }
                return list;
            }
            case "Center/Friend/addRelation": {
                String name = call.need("rel_name");
                if (!me.customRelations.contains(name)) {
                    me.customRelations.add(name);
                }
                return null;
            }
            case "Center/Friend/setRelation": {
                Model.User friend = friend(me, call.id("fid"));
                Model.Friend link = me.friends.get(friend.id);
                link.relationId = call.num("relation", Model.CUSTOM);
                link.relationName = relationName(link.relationId, call.str("rel_name"));
                // the friend's relation to my babies follows
                for (Model.Baby baby : store.myBabies(me, true)) {
                    if (baby.members.containsKey(friend.id)) {
                        baby.members.put(friend.id, new Model.Member(link.relationId, link.relationName));
                    }
                }
                return null;
            }
            case "Center/Friend/setNickName":
                me.friends.get(friend(me, call.id("fid")).id).nick = call.str("nick");
                return null;
            case "Center/Friend/delFriend": {
                Model.User friend = friend(me, call.id("fid"));
                me.friends.remove(friend.id);
                friend.friends.remove(me.id);
                for (Model.Baby baby : store.babies.values()) {
                    if (baby.creator == me.id) {
                        baby.members.remove(friend.id);
                    } else if (baby.creator == friend.id) {
                        baby.members.remove(me.id);
                    }
                }
                return null;
            }
            case "Center/Friend/friendInfo":
                return friendInfo(me, call.num("fid", me.id) == me.id ? me : friend(me, call.id("fid")));
            case "Center/Friend/friendRecommend":
                return recommend(me, call.num("offset", 0), call.num("limit", 20));
            case "Center/Invite/getInviteUrl":
                return Json.obj("Title", me.nick + "邀请你一起记录小孩的成长",
                        "Content", "点击链接，登录后即可与" + me.nick + "一起记录小孩成长的每一刻。",
                        "Url", call.baseUrl + "/invite?uid=" + me.id + "&type=" + call.str("type"));
            case "Center/Invite/inviteFriend": {
                List<Object> direct = Json.list();
                direct.add(Json.obj("Id", Model.FATHER, "Name", store.data.relationName(Model.FATHER)));
                direct.add(Json.obj("Id", Model.MOTHER, "Name", store.data.relationName(Model.MOTHER)));
                return Json.obj("NewFriendNum", views.pendingInvites(me), "DirectRelative", direct);
            }
            case "Center/Invite/getMobileInfo":
                return mobileInfo(call, me);
            case "Center/Invite/sendInviteByMobile":
                invite(call, me);
                return null;
            case "Center/Invite/sendAddressList": {
                List<Object> list = Json.list();
                List<String> mobiles = call.array("mobiles");
                List<String> names = call.array("names");
                for (int i = 0; i < mobiles.size(); i++) {
                    list.add(contact(me, mobiles.get(i), i < names.size() ? names.get(i) : ""));
                }
                return list;
            }
            case "Center/Invite/sendAddressList2": {
                List<Object> users = Json.list();
                List<Object> family = Json.list();
                List<Object> others = Json.list();
                List<String> mobiles = call.array("mobiles");
                List<String> names = call.array("names");
                for (int i = 0; i < mobiles.size(); i++) {
                    Map<String, Object> contact = contact(me, mobiles.get(i), i < names.size() ? names.get(i) : "");
                    int type = (Integer) contact.get("Type");
                    (type == FRIENDED ? family : type == UNINVITED_REGISTERED || type == INVITED_REGISTERED ? users : others).add(contact);
                }
                return Json.obj("User", users, "Family", family, "List", others);
            }
            case "Center/Invite/getSmallestBabyName": {
                Model.Baby youngest = null;
                for (Model.Baby baby : store.myBabies(me, true)) {
                    if (youngest == null || baby.birthday.compareTo(youngest.birthday) > 0) {
                        youngest = baby;
                    }
                }
                return Json.obj("Name", youngest == null ? "" : youngest.name);
            }
            case "Family/Index/getInviteAndFriendList": {
                List<Object> family = Json.list();
                for (Integer id : me.friends.keySet()) {
                    Map<String, Object> item = views.chatItem(me, store.user(id));
                    item.put("type", 2);
                    family.add(item);
                }
                List<Object> invites = Json.list();
                for (Model.Invite invite : store.invites) {
                    if (invite.to == me.id) {
                        Map<String, Object> item = views.chatItem(me, store.user(invite.from));
                        item.put("type", 1);
                        invites.add(item);
                    }
                }
                return Json.obj("Family", family, "Invite", invites);
            }
            case "Family/Index/getInviteInfo": {
                Model.Invite invite = received(me, call.id("fuid"));
                Model.User from = store.user(invite.from);
                List<Object> babies = Json.list();
                String names = "";
                for (Model.Baby baby : store.myBabies(from, true)) {
                    babies.add(Views.babyCard(baby));
                    names += (names.length() > 0 ? "、" : "") + baby.name;
                }
                return Json.obj("UserId", from.id, "UserNick", Store.nickFor(me, from), "Avatar", from.avatar,
                        "Gender", from.gender, "Babys", babies, "IsFriend", me.friends.containsKey(from.id) ? 1 : 0,
                        "RelationId", invite.relationId, "RelationName", invite.relationName,
                        "Reminder", from.nick + "邀请你成为" + (names.length() > 0 ? names + "的" : "") + invite.relationName);
            }
            case "Family/Index/acceptInvite": {
                Model.Invite invite = received(me, call.id("fuid"));
                Model.User from = store.user(invite.from);
                int relationId = call.num("type", invite.relationId);
                String relationName = call.str("name").length() > 0 ? call.str("name") : invite.relationName;
                store.befriend(from, me, relationId, relationName);
                me.friends.get(from.id).nick = call.str("nick");
                dropInvites(me, from);
                // GotoType GOTO_ACCEPT
                store.remind(from, me.id, "6", Store.nickFor(from, me) + "接受了你的邀请，成为小孩的" + relationName, 0, "");
                return Json.obj("UserId", from.id, "Hx", from.hxUser);
            }
            case "Family/Index/delInvite":
                if (!dropInvites(me, store.user(call.id("fuid")))) {
                    throw new ApiException(ApiException.NOT_FOUND, "邀请不存在或已失效");
                }
                return null;
            default:
                throw unknown(call);
        }
    }

    /** A friend of the user, or fails. */
    private Model.User friend(Model.User me, int fid) throws ApiException {
        if (!me.friends.containsKey(fid)) {
            throw new ApiException(ApiException.NOT_FOUND, "不是你的亲友");
        }
        return store.user(fid);
    }

    /** The relation's name from the relation list, or the name given for a custom one. */
    private String relationName(int relationId, String given) throws ApiException {
        String name = relationId == Model.CUSTOM ? null : store.data.relationName(relationId);
        if (name == null) {
            if (given.length() == 0) {
                throw new ApiException(ApiException.BAD_REQUEST, "缺少参数 rel_name");
            }
            return given;
        }
        return given.length() > 0 ? given : name;
    }

    /** GetFamilyFriendInfoReturn. */
    private Object friendInfo(Model.User me, Model.User user) {
        Model.Friend link = me.friends.get(user.id);
        List<Object> babies = Json.list();
        for (Model.Baby baby : store.myBabies(user, true)) {
            babies.add(Views.babyCard(baby));
        }
        return Json.obj("Info", Json.obj("UserId", String.valueOf(user.id), "UserName", user.nick,
                        "NickName", link == null ? "" : link.nick, "Avatar", user.avatar, "Gender", Views.gender(user.gender),
                        "Hx", user.hxUser, "Sign", user.sign),
                "Babys", babies,
                "Relation", link == null ? null : Json.obj("RelationId", link.relationId, "RelationName", link.relationName));
    }

    /** Friends of the user's friends who are not family yet (FriendlyRecommendReturn). */
    private Object recommend(Model.User me, int offset, int limit) {
        List<Object> list = Json.list();
        List<Integer> seen = new ArrayList<Integer>();
        for (Integer friendId : me.friends.keySet()) {
            Model.User friend = store.users.get(friendId);
            for (Integer id : friend.friends.keySet()) {
                if (id != me.id && !me.friends.containsKey(id) && !seen.contains(id)) {
                    seen.add(id);
                    Model.User user = store.users.get(id);
                    list.add(Json.obj("UserId", user.id, "UserNick", user.nick, "AvatarUrl", user.avatar,
                            "Description", Store.nickFor(me, friend) + "的亲友", "IsInvite", sent(me, user.mobile) != null ? 1 : 0));
                }
            }
        }
        return Json.obj("List", Json.page(list, offset, limit), "Total", list.size());
    }

    /** The pending invitation from the user to the mobile, or null. */
    private Model.Invite sent(Model.User me, String mobile) {
        for (Model.Invite invite : store.invites) {
            if (invite.from == me.id && invite.mobile.equals(mobile)) {
                return invite;
            }
        }
        return null;
    }

    private Model.Invite received(Model.User me, int fromId) throws ApiException {
        for (Model.Invite invite : store.invites) {
            if (invite.to == me.id && invite.from == fromId) {
                return invite;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "邀请不存在或已失效");
    }

    /** Drops the pending invitations between a and b either way; false when there were none. */
    private boolean dropInvites(Model.User a, Model.User b) {
        boolean any = false;
        for (Iterator<Model.Invite> it = store.invites.iterator(); it.hasNext(); ) {
            Model.Invite invite = it.next();
            if (invite.from == a.id && (invite.to == b.id || invite.mobile.equals(b.mobile))
                    || invite.from == b.id && (invite.to == a.id || invite.mobile.equals(a.mobile))) {
                it.remove();
                any = true;
            }
        }
        return any;
    }

    private int status(Model.User me, String mobile, Model.User user) {
        if (user != null && me.friends.containsKey(user.id)) {
            return FRIENDED;
        }
        if (sent(me, mobile) != null) {
            return user != null ? INVITED_REGISTERED : INVITED_UNREGISTERED;
        }
        return user != null ? UNINVITED_REGISTERED : UNINVITED_UNREGISTERED;
    }

    /** A contact as SendAddressListReturn: the number's account and invitation state. */
    private Map<String, Object> contact(Model.User me, String mobile, String name) {
        String number = mobile.replaceAll("[^0-9]", "");
        if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        Model.User user = store.userByMobile(number);
        return Json.obj("Mobile", number, "Name", name, "NameFirst", name.length() > 0 ? name.substring(0, 1) : "",
                "Type", status(me, number, user), "UserId", user == null ? 0 : user.id,
                "UserNick", user == null ? "" : user.nick, "Avatar", user == null ? "" : user.avatar);
    }

    /** GetMobileInfoReturn. */
    private Object mobileInfo(Call call, Model.User me) throws ApiException {
        Model.User user = call.num("uid", 0) > 0 ? store.user(call.num("uid", 0)) : store.userByMobile(call.str("mobile"));
        String mobile = user != null ? user.mobile : call.need("mobile");
        Model.Invite invite = sent(me, mobile);
        Model.Friend link = user == null ? null : me.friends.get(user.id);
        int relationId = link != null ? link.relationId : invite != null ? invite.relationId : Model.RELATIVE;
        String relationName = link != null ? link.relationName : invite != null ? invite.relationName : "亲友";
        return Json.obj("Mobile", mobile, "Name", call.str("name"), "UserId", user == null ? "" : String.valueOf(user.id),
                "UserNick", user == null ? "" : user.nick, "NickName", link == null ? "" : link.nick,
                "Avatar", user == null ? "" : user.avatar, "IsFriend", link != null ? 1 : 0,
                "IsInvited", invite != null ? 1 : 0, "RelationId", relationId, "RelationName", relationName,
                "Type", status(me, mobile, user));
    }

    /** Center/Invite/sendInviteByMobile: the user invites a number to be a relative of their babies. */
    private void invite(Call call, Model.User me) throws ApiException {
        Model.User user = call.num("uid", 0) > 0 ? store.user(call.num("uid", 0)) : store.userByMobile(call.str("mobile"));
        String mobile = user != null ? user.mobile : call.need("mobile");
        if (user == me || mobile.equals(me.mobile)) {
            throw new ApiException(ApiException.BAD_REQUEST, "不能邀请自己");
        }
        if (user != null && me.friends.containsKey(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "已经是亲友了");
        }
        Model.Invite invite = sent(me, mobile);
        if (invite == null) {
            invite = new Model.Invite();
            invite.from = me.id;
            invite.mobile = mobile;
            store.invites.add(invite);
        }
        invite.to = user == null ? 0 : user.id;
        invite.relationId = call.num("type", Model.RELATIVE);
        invite.relationName = relationName(invite.relationId, call.str("name"));
        invite.nick = call.str("nick");
        invite.time = Store.now();
        store.inviteRemind(invite);
    }
}
