// Stand-in for the app's backend API server (see ApiServer): Center/Feed, Center/Happiness and
// Home/Index, the feeds built from the shares, the home baby list and counts, the rankings.
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FeedApi extends Api {

    /** A relative may remind the parents when the baby has had no share for this long. */
    private static final long REMIND_AFTER = 3 * 24 * 3600L;
    /** The length of a ranking list. */
    private static final int RANKING_SIZE = 20;

    FeedApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException {
        Model.User me = call.user;
        int offset = call.num("offset", 0);
        int limit = call.num("limit", 20);
        switch (call.path) {
            case "Center/Feed/getBabyFeed": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                List<Model.Share> shares = views.babyShares(baby);
                if (offset == 0) {
                    me.seenBabyShare.put(baby.id, shares.isEmpty() ? 0 : shares.get(0).id);
                }
                boolean quiet = shares.isEmpty() || shares.get(0).created < Store.now() - REMIND_AFTER;
                return Json.obj("Feed", feed(me, Json.page(shares, offset, limit)), "FeedCount", shares.size(),
                        "BabyInfo", views.babyHeader(me, baby), "Remind", !Store.isParent(me, baby) && quiet ? 1 : 0,
                        "Notice", notice(me, baby.id, false));
            }
            case "Center/Feed/getFamilyFeed": {
                List<Model.Share> shares = views.familyShares(me);
                if (offset == 0) {
                    me.seenFamilyShare = shares.isEmpty() ? 0 : shares.get(0).id;
                }
                return Json.obj("Feed", feed(me, Json.page(shares, offset, limit)), "FeedCount", shares.size(),
                        "UserInfo", Json.obj("UserId", me.id, "UserNick", me.nick, "AvatarUrl", me.avatar, "CoverUrl", me.cover),
                        "Notice", notice(me, 0, true));
            }
            case "Center/Feed/getIndexFeed": {
                List<Model.Share> shares = views.babiesShares(me);
                return Json.obj("Feed", feed(me, Json.page(shares, offset, limit)), "FeedCount", shares.size(),
                        "MyBabyCount", store.myBabies(me, true).size(), "Notice", views.allNum(me));
            }
            case "Center/Feed/getUserFeed":
                return userFeed(me, call.num("id", me.id) == me.id ? me : store.user(call.id("id")), offset, limit);
            case "Center/Feed/remindParents": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                for (Map.Entry<Integer, Model.Member> member : baby.members.entrySet()) {
                    Model.User user = store.users.get(member.getKey());
                    if (Store.isParent(user, baby)) {
                        // GotoType GOTO_HURRY
                        store.remind(user, me.id, "8", Store.nickFor(user, me) + "想看" + baby.name + "的新动态了", baby.id, "");
                    }
                }
                return null;
            }
            case "Center/Happiness/happinessList":
                return ranking(me, Happiness.period(call.num("type", Happiness.DAY), null, false));
            case "Center/Happiness/historyHappinessList":
                return ranking(me, Happiness.period(call.num("type", Happiness.DAY), call.str("date"), true));
            case "Home/Index/getFamilyList": {
                List<Object> list = Json.list();
                for (Map.Entry<Integer, Model.Member> member : store.memberBaby(me, call.id("babyid")).members.entrySet()) {
                    Model.User user = store.users.get(member.getKey());
                    list.add(Json.obj("UserId", user.id, "UserNick", Store.nickFor(me, user),
                            "RelationId", member.getValue().relationId, "RelationName", member.getValue().relationName));
                }
                return Json.obj("List", list);
            }
            case "Home/Index/getAllNum":
                return views.allNum(me);
            case "Home/Index/getBabys":
                return babys(me);
            case "Home/Index/remindFriend": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                Model.User user = store.user(call.id("userid"));
                if (!Store.isMember(user, baby)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "不是该小孩的亲友");
                }
                // GotoType GOTO_CARMER
                store.remind(user, me.id, "4", Store.nickFor(user, me) + "提醒你给" + baby.name + "拍照记录", baby.id, "");
                return null;
            }
            // special care and pin exclude each other (BabyHomeSetActivity): setting one drops the other
            case "Home/Index/setTop": {
                int babyId = store.memberBaby(me, call.id("babyid")).id;
                if (BabyApi.toggle(me.topBabies, babyId)) {
                    me.careBabies.remove(babyId);
                }
                return null;
            }
            case "Home/Index/setCare": {
                int babyId = store.memberBaby(me, call.id("babyid")).id;
                if (BabyApi.toggle(me.careBabies, babyId)) {
                    me.topBabies.remove(babyId);
                }
                return null;
            }
            default:
                throw unknown(call);
        }
    }

    private List<Object> feed(Model.User me, List<Model.Share> shares) {
        List<Object> list = Json.list();
        for (Model.Share share : shares) {
            list.add(views.feedItem(me, share));
        }
        return list;
    }

    /** The unread notices of a baby or of the family circle: their count and the last sender. */
    private Object notice(Model.User me, int babyId, boolean familyCircle) {
        int count = 0;
        String avatar = "";
        for (Model.Notice notice : store.notices) {
            if (notice.to == me.id && !notice.read && (familyCircle ? notice.familyCircle : notice.babyId == babyId)) {
                count++;
                avatar = store.users.get(notice.from).avatar;
            }
        }
        return Json.obj("Count", count, "AvatarUrl", avatar);
    }

    /** GetUserFeedReturn: the user's shares that me may see. */
    private Object userFeed(Model.User me, Model.User user, int offset, int limit) {
        List<Model.Share> shares = new ArrayList<Model.Share>();
        for (Model.Share share : store.shares.values()) {
            Model.Baby baby = store.babies.get(share.babyId);
            if (share.userId == user.id && (user == me || me.friends.containsKey(user.id)
                    || baby != null && Store.isMember(me, baby))) {
                shares.add(0, share);
            }
        }
        List<Object> feed = Json.list();
        for (Model.Share share : Json.page(shares, offset, limit)) {
            feed.add(Json.obj("ShareId", share.id, "UserId", share.userId, "Title", Views.title(share),
                    "Date", Views.date(share.time), "Timestamp", share.time, "Type", Views.shareType(share),
                    "Pics", views.pics(share)));
        }
        return Json.obj("FeedCount", shares.size(), "Feed", feed, "IsMyFeed", user == me ? 1 : 0,
                "UserInfo", Json.obj("UserId", user.id, "UserNick", Store.nickFor(me, user), "AvatarUrl", user.avatar,
                        "CoverUrl", user.cover, "Gender", String.valueOf(user.gender), "VipInfo", ""));
    }

    /** GetBabysReturn: my own and specially cared babies (pinned first), then the family's. */
    private Object babys(final Model.User me) throws ApiException {
        List<Model.Baby> all = store.babiesOf(me);
        Collections.sort(all, new Comparator<Model.Baby>() {
            @Override
            public int compare(Model.Baby a, Model.Baby b) {
                return (me.topBabies.contains(b.id) ? 1 : 0) - (me.topBabies.contains(a.id) ? 1 : 0);
            }
        });
        List<Object> attention = Json.list();
        List<Object> others = Json.list();
        for (Model.Baby baby : all) {
            boolean special = Store.isParent(me, baby) || me.careBabies.contains(baby.id);
            (special ? attention : others).add(views.babyItem(me, baby));
        }
        return Json.obj("Attention", attention, "Babys", others, "Notice", views.allNum(me));
    }

    /** GetHappinessListReturn for the period {from, to}. */
    private Object ranking(Model.User me, long[] period) {
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        List<Model.Baby> ranking = happiness.ranking(period[0], period[1], counts);
        List<Object> list = Json.list();
        for (int i = 0; i < ranking.size() && i < RANKING_SIZE; i++) {
            if (counts.get(ranking.get(i).id) > 0) {
                list.add(rankItem(me, ranking, counts, i));
            }
        }
        List<Object> mine = Json.list();
        for (Model.Baby baby : store.babiesOf(me)) {
            mine.add(rankItem(me, ranking, counts, ranking.indexOf(baby)));
        }
        return Json.obj("List", list, "MyBaby", mine, "Info", list.isEmpty() ? null : list.get(0));
    }

    private Object rankItem(Model.User me, List<Model.Baby> ranking, Map<Integer, Integer> counts, int index) {
        Model.Baby baby = ranking.get(index);
        int count = counts.get(baby.id);
        int below = 0;
        for (Integer other : counts.values()) {
            if (other < count) {
                below++;
            }
        }
        return Json.obj("BabyId", baby.id, "BabyName", baby.name, "AvatarUrl", baby.avatar, "CoverUrl", baby.cover,
                "Gender", baby.gender, "HappinessNum", count, "IsMyBaby", Store.isParent(me, baby) ? 1 : 0,
                "Rank", index + 1, "Percent", below * 100 / ranking.size() + "%");
    }
}
