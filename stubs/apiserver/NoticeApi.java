// Stand-in for the app's backend API server (see ApiServer): Center/Notice, the like and comment
// notices, the reminder list and the notice settings.
package apiserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class NoticeApi extends Api {

    /** clearNotice/getNoticeList types: 1 reminders, 2 a baby's notices, 3 the family circle's. */
    private static final String REMINDS = "1";
    private static final String BABY = "2";
    private static final String FAMILY = "3";

    NoticeApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException {
        Model.User me = call.user;
        switch (call.path) {
            case "Center/Notice/getNoticeNum": {
                int total = 0;
                String avatar = "";
                for (Model.Notice notice : notices(me, call)) {
                    if (!notice.read) {
                        total++;
                        avatar = store.users.get(notice.from).avatar;
                    }
                }
                return Json.obj("Total", total, "AvatarUrl", avatar);
            }
            case "Center/Notice/getNoticeList": {
                List<Model.Notice> all = notices(me, call);
                List<Object> list = Json.list();
                for (Model.Notice notice : Json.page(all, call.num("offset", 0), call.num("limit", 20))) {
                    notice.read = true;
                    list.add(message(me, notice));
                }
                return Json.obj("Total", all.size(), "List", list);
            }
            case "Center/Notice/clearNotice":
                if (REMINDS.equals(call.str("type"))) {
                    for (Iterator<Model.Remind> it = store.reminds.iterator(); it.hasNext(); ) {
                        if (it.next().to == me.id) {
                            it.remove();
                        }
                    }
                } else {
                    store.notices.removeAll(notices(me, call));
                }
                return null;
            case "Center/Notice/getRemindList": {
                List<Model.Remind> all = new ArrayList<Model.Remind>();
                for (Model.Remind remind : store.reminds) {
                    if (remind.to == me.id) {
                        all.add(0, remind);
                    }
                }
                List<Object> list = Json.list();
                for (Model.Remind remind : Json.page(all, call.num("offset", 0), call.num("limit", 20))) {
                    remind.read = true;
                    Model.User from = store.users.get(remind.from);
                    Model.Baby baby = store.babies.get(remind.babyId);
                    list.add(Json.obj("UserId", remind.from, "TaskId", remind.taskId, "TaskName", taskName(remind.taskId),
                            "Title", remind.title, "Icon", from == null ? "" : from.avatar, "BabyId", remind.babyId,
                            "BabyName", baby == null ? "" : baby.name, "Date", Views.date(remind.time),
                            "Time", Views.time(remind.time), "Url", remind.url));
                }
                return Json.obj("Total", all.size(), "List", list);
            }
            case "Center/Notice/getNoticeConfig": {
                List<Object> list = Json.list();
                list.add(config(me, Store.CONFIG_COMMENT, "评论"));
                list.add(config(me, Store.CONFIG_LIKE, "点赞"));
                list.add(config(me, Store.CONFIG_REMIND, "提醒"));
                return Json.obj("List", list);
            }
            case "Center/Notice/setNoticeConfig":
                // "id-enable" pairs, e.g. "1-0" or "1-0,3-1"
                for (String pair : call.need("configs").split(",")) {
                    String[] parts = pair.trim().split("-");
                    int id = parts.length == 2 && parts[0].matches("[123]") ? Integer.parseInt(parts[0]) : 0;
                    if (id == 0 || !parts[1].matches("[01]")) {
                        throw new ApiException(ApiException.BAD_REQUEST, "参数错误 configs");
                    }
                    me.noticeConfig.put(id, Integer.parseInt(parts[1]));
                }
                return null;
            default:
                throw unknown(call);
        }
    }

    private static Object config(Model.User me, int id, String name) {
        return Json.obj("Id", id, "Name", name, "Enable", Store.configOn(me, id) ? 1 : 0);
    }

    /** The user's notices of the type asked for, newest first. */
    private List<Model.Notice> notices(Model.User me, Call call) {
        String type = call.str("type");
        int babyId = call.num("babyid", 0);
        List<Model.Notice> list = new ArrayList<Model.Notice>();
        for (Model.Notice notice : store.notices) {
            boolean match = BABY.equals(type) ? notice.babyId == babyId : !FAMILY.equals(type) || notice.familyCircle;
            if (notice.to == me.id && match) {
                list.add(0, notice);
            }
        }
        return list;
    }

    /** GetNoticeListReturn.MyMsg. */
    private Object message(Model.User me, Model.Notice notice) {
        Model.User from = store.users.get(notice.from);
        Model.User reply = store.users.get(notice.replyUserId);
        Model.Share share = store.shares.get(notice.shareId);
        boolean image = share != null && !share.photos.isEmpty() && store.photos.containsKey(share.photos.get(0));
        return Json.obj("NoticeType", notice.type, "UserId", from.id, "UserNick", Store.nickFor(me, from),
                "AvatarUrl", from.avatar, "Comment", notice.comment, "CommentId", notice.commentId,
                "ReplyUserId", reply == null ? 0 : reply.id, "ReplyUserNick", reply == null ? "" : Store.nickFor(me, reply),
                "ReplyAvatarUrl", reply == null ? "" : reply.avatar, "ShareId", notice.shareId,
                "ShareType", image ? 2 : 1,
                "ShareInfo", share == null ? "" : image ? store.photos.get(share.photos.get(0)).url : share.content,
                "Time", Views.dateTime(notice.time));
    }

    /** What the reminder's button says, by GotoType code. */
    private static String taskName(String taskId) {
        switch (taskId) {
            case "1":
            case "2":
                return "去邀请";
            case "5":
                return "去接受";
            case "4":
                return "去拍照";
            case "6":
            case "7":
                return "去看看";
            case "8":
                return "去记录";
            default:
                return "查看";
        }
    }
}
