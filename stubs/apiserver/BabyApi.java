// Stand-in for the app's backend API server (see ApiServer): Center/Baby, the babies, their
// profiles, members and settings.
package apiserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BabyApi extends Api {

    private final ShareApi shares;

    BabyApi(Store store, Views views, Happiness happiness, ShareApi shares) {
        super(store, views, happiness);
        this.shares = shares;
    }

    @Override
    Object handle(Call call) throws ApiException, IOException {
        Model.User me = call.user;
        switch (call.path) {
            case "Center/Baby/getBabyinfo":
                return babyInfo(me, store.memberBaby(me, call.id("babyid")));
            case "Center/Baby/getMyBabyList": {
                Model.User user = call.num("userid", 0) > 0 ? store.user(call.num("userid", 0)) : me;
                return Json.obj("MyBaby", briefs(store.myBabies(user, true)), "FamilyBaby", briefs(store.myBabies(user, false)));
            }
            case "Center/Baby/getMyFamily": {
                Model.User user = call.num("userid", 0) > 0 ? store.user(call.num("userid", 0)) : me;
                List<Object> friends = Json.list();
                for (Integer id : user.friends.keySet()) {
                    friends.add(views.chatItem(me, store.user(id)));
                }
                return Json.obj("MyBaby", briefs(store.myBabies(user, true)), "MyFriend", friends,
                        "FamilyBaby", briefs(store.myBabies(user, false)));
            }
            case "Center/Baby/getMyFamilyBaby":
                return Json.obj("FamilyBaby", briefs(store.myBabies(me, false)));
            case "Center/Baby/getFriendList": {
                List<Object> babies = Json.list();
                for (Model.Baby baby : store.babiesOf(me)) {
                    babies.add(views.babyItem(me, baby));
                }
                return Json.obj("Notice", views.allNum(me), "Babys", babies);
            }
            case "Center/Baby/addBaby":
                return Json.obj("BabyId", String.valueOf(addBaby(call, me).id));
            case "Center/Baby/modifyBabyGender":
                store.parentBaby(me, call.id("babyid")).gender = UserApi.gender(call);
                return null;
            case "Center/Baby/modifyBabyName":
                store.parentBaby(me, call.id("babyid")).name = call.need("name");
                return null;
            case "Center/Baby/modifyBabyBirthday":
                store.parentBaby(me, call.id("babyid")).birthday = Views.checkDate(call.need("birthday"));
                return null;
            case "Center/Baby/modifyBabyUserType":
                store.memberBaby(me, call.id("babyid")).members.put(me.id, parent(call.need("usertype")));
                return null;
            case "Center/Baby/deleteBaby":
                deleteBaby(me, store.memberBaby(me, call.id("babyid")));
                return null;
            case "Center/Baby/uploadCover": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                baby.cover = store.saveFile(call.file("cover"), call.baseUrl);
                return Json.obj("CoverUrl", baby.cover);
            }
            case "Center/Baby/uploadAvatar": {
                // with no baby yet (adding one), the picture is kept for addBaby's avatar "1"
                String url = store.saveFile(call.file("avatar"), call.baseUrl);
                if (call.num("babyid", 0) > 0) {
                    store.parentBaby(me, call.id("babyid")).avatar = url;
                } else {
                    me.newBabyAvatar = url;
                }
                return Json.obj("AvatarUrl", url);
            }
            case "Center/Baby/uploadPhoto": {
                Model.Photo photo = store.savePhoto(me, call.file("image"), Store.now(), call.baseUrl);
                return Json.obj("Id", String.valueOf(photo.id), "ImageUrl", photo.url);
            }
            case "Center/Baby/setNoPush":
                toggle(me.noPushBabies, store.memberBaby(me, call.id("babyid")).id);
                return null;
            case "Center/Baby/getBabyConfig": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                return Json.obj("Care", me.careBabies.contains(baby.id) ? 1 : 0,
                        "NoPush", me.noPushBabies.contains(baby.id) ? 1 : 0, "Top", me.topBabies.contains(baby.id) ? 1 : 0);
            }
            case "Center/Baby/delShare":
                shares.delete(me, call.id("shareid"));
                return null;
            case "Center/Baby/addTag":
                return shares.addTag(call);
            case "Center/Baby/getHotTags":
                return shares.hotTags();
            default:
                throw unknown(call);
        }
    }

    /** Turns the id on or off in the set; true when it is now on. */
    static boolean toggle(Set<Integer> set, int id) {
        return !set.remove(id) && set.add(id);
    }

    /** usertype 1 mother, 2 father (BabyInfoParentPopupListener). */
    private Model.Member parent(String usertype) throws ApiException {
        if ("1".equals(usertype)) {
            return new Model.Member(Model.MOTHER, store.data.relationName(Model.MOTHER));
        }
        if ("2".equals(usertype)) {
            return new Model.Member(Model.FATHER, store.data.relationName(Model.FATHER));
        }
        throw new ApiException(ApiException.BAD_REQUEST, "参数错误 usertype");
    }

    private static List<Object> briefs(List<Model.Baby> babies) {
        List<Object> list = Json.list();
        for (Model.Baby baby : babies) {
            list.add(Views.babyBrief(baby));
        }
        return list;
    }

    private Model.Baby addBaby(Call call, Model.User me) throws ApiException {
        Model.Baby baby = new Model.Baby();
        baby.name = call.need("name");
        baby.gender = UserApi.gender(call);
        baby.birthday = Views.checkDate(call.need("birthday"));
        // AddBabyActivity sends avatar "1" once its picture is uploaded, else "0"
        baby.avatar = "1".equals(call.str("avatar")) ? me.newBabyAvatar : "";
        Model.Member member = parent(call.need("usertype"));
        baby.id = store.newId();
        baby.creator = me.id;
        baby.members.put(me.id, member);
        // the family of the parent sees the new baby too
        for (Map.Entry<Integer, Model.Friend> friend : me.friends.entrySet()) {
            baby.members.put(friend.getKey(), new Model.Member(friend.getValue().relationId, friend.getValue().relationName));
        }
        store.babies.put(baby.id, baby);
        // GotoType GOTO_INVITE_FATHER / GOTO_INVITE_MOTHER: invite the other parent
        boolean mother = member.relationId == Model.MOTHER;
        store.remind(me, 0, mother ? "1" : "2", "邀请" + baby.name + "的" + (mother ? "爸爸" : "妈妈") + "一起记录",
                baby.id, "");
        return baby;
    }

    /** The creator deletes the baby and its shares; any other member leaves it. */
    private void deleteBaby(Model.User me, Model.Baby baby) {
        if (baby.creator != me.id) {
            baby.members.remove(me.id);
            return;
        }
        store.babies.remove(baby.id);
        for (Model.Share share : new ArrayList<Model.Share>(store.shares.values())) {
            if (share.babyId == baby.id) {
                store.deleteShare(share);
            }
        }
        for (Iterator<Model.Remind> it = store.reminds.iterator(); it.hasNext(); ) {
            if (it.next().babyId == baby.id) {
                it.remove();
            }
        }
    }

    /** BabyInfoReturn. */
    private Object babyInfo(Model.User me, Model.Baby baby) {
        String father = "";
        String mother = "";
        for (Map.Entry<Integer, Model.Member> member : baby.members.entrySet()) {
            Model.User user = store.users.get(member.getKey());
            if (member.getValue().relationId == Model.FATHER) {
                father = Store.nickFor(me, user);
            } else if (member.getValue().relationId == Model.MOTHER) {
                mother = Store.nickFor(me, user);
            }
        }
        Model.Member mine = baby.members.get(me.id);
        int userType = mine.relationId == Model.MOTHER ? 1 : mine.relationId == Model.FATHER ? 2 : 0;
        return Json.obj("BabyId", baby.id, "Name", baby.name, "AvatarUrl", baby.avatar, "CoverUrl", baby.cover,
                "Birthday", baby.birthday, "BabyTodayString", "今天" + Views.age(baby.birthday, Store.now()),
                "Gender", baby.gender, "Height", baby.height, "Weight", baby.weight, "Creator", baby.creator == me.id ? 1 : 0,
                "BabyFather", father, "BabyMother", mother, "ParentName", mine.relationName,
                "IsMyBaby", Store.isParent(me, baby) ? 1 : 0, "UserId", me.id, "UserType", userType);
    }
}
