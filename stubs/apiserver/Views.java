// Stand-in for the app's backend API server (see ApiServer): the JSON shapes of users, babies,
// shares, likes and comments as the app's Return beans read them (Gson field names).
package apiserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Views {

    private final Store store;
    private final Happiness happiness;

    Views(Store store, Happiness happiness) {
        this.store = store;
        this.happiness = happiness;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static String time(long seconds) {
        return new SimpleDateFormat("HH:mm").format(new Date(seconds * 1000));
    }

    static String dateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** A "yyyy-MM-dd" date, or fails. */
    static String checkDate(String date) throws ApiException {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            format.parse(date);
            return date;
        } catch (ParseException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "日期格式错误");
        }
    }

    /** The baby's age at a time, e.g. "1岁2个月", "3个月5天", "12天"; "" with no birthday. */
    static String age(String birthday, long at) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
        } catch (ParseException e) {
            return "";
        }
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(at * 1000);
        if (when.before(birth)) {
            return "出生前";
        }
        int months = (when.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + when.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (when.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        Calendar monthDay = (Calendar) birth.clone();
        monthDay.add(Calendar.MONTH, months);
        int days = (int) ((when.getTimeInMillis() - monthDay.getTimeInMillis()) / (24 * 3600 * 1000L));
        if (months >= 12) {
            return months / 12 + "岁" + (months % 12 > 0 ? months % 12 + "个月" : "");
        }
        if (months > 0) {
            return months + "个月" + (days > 0 ? days + "天" : "");
        }
        return (days + 1) + "天";
    }

    static Map<String, Object> gender(int gender) {
        return Json.obj("GenderId", String.valueOf(gender), "GenderName", gender == 1 ? "男" : gender == 0 ? "女" : "");
    }

    // ---- users

    /** GetUserInfoReturn. */
    Map<String, Object> userInfo(Model.User user) {
        Model.Baby last = store.babies.get(user.lastBabyId);
        com.google.gson.JsonObject city = store.data.city(user.cityId);
        return Json.obj("UserId", user.id, "UserNick", user.nick, "Birthday", user.birthday,
                "Gender", user.gender, "CityId", user.cityId,
                "CityName", city == null ? "" : city.get("Name").getAsString(), "Sign", user.sign,
                "IsAvatar", user.avatar.length() > 0 ? 1 : 0,
                "LastBabyId", last == null ? 0 : last.id, "LastBabyName", last == null ? "" : last.name,
                "LastFamilyGroup", user.lastFamilyGroup, "AvatarUrl", user.avatar, "CoverUrl", user.cover);
    }

    /** The reply of a log-in (LoginByCodeReturn, LoginReturn, SetPwdReturn, ModifyMobileReturn). */
    Map<String, Object> login(Model.User user, String auth) {
        return Json.obj("Auth", auth, "UserId", String.valueOf(user.id), "UserNick", user.nick,
                "Hx", Json.obj("User", user.hxUser, "Pwd", user.hxPwd),
                "SkipAddBaby", store.babiesOf(user).isEmpty() ? 0 : 1);
    }

    /** A member of a family list (ChatItem, GetMyFamilyReturn.MyFriendInfo). */
    Map<String, Object> chatItem(Model.User viewer, Model.User user) {
        return Json.obj("UserId", user.id, "UserNick", Store.nickFor(viewer, user), "Nick", Store.nickFor(viewer, user),
                "AvatarUrl", user.avatar, "Hx", user.hxUser);
    }

    // ---- babies

    /** The pojo BabyInfo and GetMyFamilyReturn.Item. */
    static Map<String, Object> babyBrief(Model.Baby baby) {
        return Json.obj("BabyId", baby.id, "BabyName", baby.name, "AvatarUrl", baby.avatar);
    }

    /** GetFamilyFriendInfoReturn.Baby. */
    static Map<String, Object> babyCard(Model.Baby baby) {
        return Json.obj("BabyId", String.valueOf(baby.id), "BabyName", baby.name, "Avatar", baby.avatar,
                "Cover", baby.cover, "Gender", gender(baby.gender));
    }

    boolean praisedToday(Model.User viewer, Model.Baby baby) throws ApiException {
        long[] today = Happiness.period(Happiness.DAY, null, false);
        for (long[] praise : baby.praises) {
            if (praise[0] == viewer.id && praise[1] >= today[0]) {
                return true;
            }
        }
        return false;
    }

    List<Model.Share> babyShares(Model.Baby baby) {
        List<Model.Share> list = new ArrayList<Model.Share>();
        for (Model.Share share : store.shares.values()) {
            if (share.babyId == baby.id) {
                list.add(0, share);
            }
        }
        return list;
    }

    int unreadNotices(Model.User viewer, int babyId) {
        int n = 0;
        for (Model.Notice notice : store.notices) {
            if (notice.to == viewer.id && !notice.read && (babyId == 0 || notice.babyId == babyId)) {
                n++;
            }
        }
        return n;
    }

    /** GetBabysReturn.BabyItem. */
    Map<String, Object> babyItem(Model.User viewer, Model.Baby baby) throws ApiException {
        List<Model.Share> shares = babyShares(baby);
        return Json.obj("BabyId", baby.id, "BabyName", baby.name, "AgeInfo", age(baby.birthday, Store.now()),
                "AllowEdit", Store.isParent(viewer, baby) ? 1 : 0, "CoverUrl", baby.cover, "Gender", baby.gender,
                "AvatarUrl", baby.avatar, "IsTop", viewer.topBabies.contains(baby.id) ? 1 : 0,
                "NoticeNum", unreadNotices(viewer, baby.id), "HappinessNum", happiness.total(baby),
                "IsMyBaby", Store.isParent(viewer, baby) ? 1 : 0, "Weight", baby.weight, "Height", baby.height,
                "Rank", happiness.rank(baby), "LastShareId", shares.isEmpty() ? 0 : shares.get(0).id,
                "LikeStatus", praisedToday(viewer, baby) ? 1 : 0, "ShareCount", shares.size());
    }

    /** GetBabyFeedReturn.BabyInfo. */
    Map<String, Object> babyHeader(Model.User viewer, Model.Baby baby) throws ApiException {
        return Json.obj("BabyId", baby.id, "Gender", baby.gender, "AllowModifyCover", Store.isMember(viewer, baby) ? 1 : 0,
                "IsMyBaby", Store.isParent(viewer, baby) ? 1 : 0, "Name", baby.name,
                "HappinessNum", happiness.total(baby), "CoverUrl", baby.cover, "AvatarUrl", baby.avatar,
                "Weight", baby.weight, "Height", baby.height, "Rank", happiness.rank(baby),
                "BabyAge", age(baby.birthday, Store.now()), "LikeStatus", praisedToday(viewer, baby) ? 1 : 0);
    }

    // ---- shares

    static int shareType(Model.Share share) {
        if (share.kind == 2) {
            return 5; // MessageType.RECORD: a height and weight record
        }
        return share.photos.isEmpty() ? 1 : 2; // MessageType.TXT, IMG
    }

    /** A height and weight record, which has no content, is titled by its values (身高75.5cm 体重9.6kg). */
    static String title(Model.Share share) {
        if (share.kind != 2) {
            return share.content;
        }
        return ((share.height.length() > 0 ? "身高" + share.height + "cm " : "")
                + (share.weight.length() > 0 ? "体重" + share.weight + "kg" : "")).trim();
    }

    List<Object> pics(Model.Share share) {
        List<Object> pics = Json.list();
        for (Integer id : share.photos) {
            Model.Photo photo = store.photos.get(id);
            if (photo != null) {
                pics.add(Json.obj("PhotoId", photo.id, "PhotoTime", dateTime(photo.time), "Size150", photo.url,
                        "Size300", photo.url, "Size800", photo.url,
                        "Size300Height", photo.width > 0 ? photo.height * 300 / photo.width : 300));
            }
        }
        return pics;
    }

    List<Object> tags(List<Integer> ids) {
        List<Object> tags = Json.list();
        for (Integer id : ids) {
            Model.Tag tag = store.tags.get(id);
            if (tag != null) {
                tags.add(Json.obj("TagId", tag.id, "TagName", tag.name));
            }
        }
        return tags;
    }

    static boolean canDelete(Model.User viewer, Model.Share share, Model.Baby baby) {
        return share.userId == viewer.id || baby != null && Store.isParent(viewer, baby);
    }

    /** A share as GetBabyFeedReturn.Share (and the family, user and AddShareReturn shapes). */
    Map<String, Object> share(Model.User viewer, Model.Share share) {
        Model.User author = store.users.get(share.userId);
        Model.Baby baby = store.babies.get(share.babyId);
        Model.Member member = baby == null ? null : baby.members.get(share.userId);
        return Json.obj("ShareId", share.id, "Id", share.id, "Title", title(share), "Pics", pics(share),
                "Date", date(share.time), "Time", time(share.time), "TimeKey", share.created * 1000,
                "Timestamp", share.time, "Tags", tags(share.tags), "Addr", share.addr, "Lat", share.lat,
                "Lng", share.lng, "AllowDel", canDelete(viewer, share, baby) ? 1 : 0,
                "AllowEdit", share.userId == viewer.id ? 1 : 0, "UserId", share.userId,
                "UserNick", Store.nickFor(viewer, author), "UserAvatar", author.avatar,
                "BabyId", share.babyId, "BabyAge", baby == null ? "" : age(baby.birthday, share.time),
                "Relation", member == null ? "" : member.relationName, "Type", shareType(share),
                "FamilyGroup", share.sync, "Sync", share.sync, "Lunar", "",
                "isLike", share.likes.containsKey(viewer.id) ? 1 : 0, "Height", share.height, "Weight", share.weight);
    }

    List<Object> likes(Model.User viewer, Model.Share share) {
        List<Object> likes = Json.list();
        for (Integer id : share.likes.keySet()) {
            Model.User user = store.users.get(id);
            if (user != null) {
                likes.add(Json.obj("UserId", user.id, "UserNick", Store.nickFor(viewer, user), "UserAvatar", user.avatar));
            }
        }
        return likes;
    }

    Map<String, Object> comment(Model.User viewer, Model.Comment comment) {
        Model.User user = store.users.get(comment.userId);
        Model.User reply = store.users.get(comment.replyUserId);
        return Json.obj("CommentId", comment.id, "Content", comment.content, "Time", dateTime(comment.time),
                "UserId", user.id, "UserNick", Store.nickFor(viewer, user), "UserAvatar", user.avatar,
                "ReplyUserId", reply == null ? 0 : reply.id, "ReplyUserNick", reply == null ? "" : Store.nickFor(viewer, reply),
                "ReplyAvatar", reply == null ? "" : reply.avatar);
    }

    /** A feed entry and GetShareReturn: the share, its likes and its comments. */
    Map<String, Object> feedItem(Model.User viewer, Model.Share share) {
        List<Object> comments = Json.list();
        for (Model.Comment comment : share.comments) {
            comments.add(comment(viewer, comment));
        }
        return Json.obj("Share", share(viewer, share), "Like", likes(viewer, share), "Comment", comments);
    }

    // ---- feeds and counts

    /** The family circle of viewer, newest first: shares of viewer and the family, to no baby or synced. */
    List<Model.Share> familyShares(Model.User viewer) {
        List<Model.Share> list = new ArrayList<Model.Share>();
        for (Model.Share share : store.shares.values()) {
            boolean family = share.userId == viewer.id || viewer.friends.containsKey(share.userId);
            Model.Baby baby = store.babies.get(share.babyId);
            boolean seen = baby == null || share.sync == 1 && (Store.isMember(viewer, baby) || share.userId == viewer.id);
            if (family && seen) {
                list.add(0, share);
            }
        }
        return list;
    }

    /** The shares of all babies of viewer, newest first. */
    List<Model.Share> babiesShares(Model.User viewer) {
        List<Model.Share> list = new ArrayList<Model.Share>();
        for (Model.Share share : store.shares.values()) {
            Model.Baby baby = store.babies.get(share.babyId);
            if (baby != null && Store.isMember(viewer, baby)) {
                list.add(0, share);
            }
        }
        return list;
    }

    int pendingInvites(Model.User viewer) {
        int n = 0;
        for (Model.Invite invite : store.invites) {
            if (invite.to == viewer.id) {
                n++;
            }
        }
        return n;
    }

    /** GetAllNumReturn: unread notices by baby, new family shares, invitations, reminders. */
    Map<String, Object> allNum(Model.User viewer) {
        List<Object> babyList = Json.list();
        int babyNum = 0;
        for (Model.Baby baby : store.babiesOf(viewer)) {
            int num = unreadNotices(viewer, baby.id);
            Integer seen = viewer.seenBabyShare.get(baby.id);
            boolean isNew = false;
            for (Model.Share share : babyShares(baby)) {
                isNew |= share.userId != viewer.id && (seen == null || share.id > seen);
            }
            babyNum += num;
            babyList.add(Json.obj("BabyId", baby.id, "IsNew", isNew ? 1 : 0, "Num", num));
        }
        int feedNum = 0;
        List<Model.Share> family = familyShares(viewer);
        for (Model.Share share : family) {
            if (share.userId != viewer.id && share.id > viewer.seenFamilyShare) {
                feedNum++;
            }
        }
        Model.User last = family.isEmpty() ? null : store.users.get(family.get(0).userId);
        int remindNum = 0;
        for (Model.Remind remind : store.reminds) {
            if (remind.to == viewer.id && !remind.read) {
                remindNum++;
            }
        }
        return Json.obj("Baby", Json.obj("Num", babyNum, "List", babyList),
                "Feed", Json.obj("Num", feedNum, "IsNew", feedNum > 0 ? 1 : 0,
                        "LastShareId", family.isEmpty() ? 0 : family.get(0).id,
                        "AvartarUrl", last == null ? "" : last.avatar),
                "NewFriend", Json.obj("Num", pendingInvites(viewer)),
                "Remind", Json.obj("Num", remindNum));
    }
}
