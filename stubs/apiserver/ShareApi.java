// Stand-in for the app's backend API server (see ApiServer): Center/Share, Common/Comment and
// Common/Favorite, the shares with their photos and tags, comments, likes and baby praises.
package apiserver;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ShareApi extends Api {

    /** The only item type the app likes and comments (ShareType.SHARE). */
    private static final String ITEM_SHARE = "1";
    /** The share type of a height and weight record (ShareSource.RECORD_HW). */
    private static final int KIND_RECORD = 2;

    ShareApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException, IOException {
        Model.User me = call.user;
        switch (call.path) {
            case "Center/Share/uploadPhoto": {
                Model.Photo photo = store.savePhoto(me, call.file("image"), Store.now(), call.baseUrl);
                return Json.obj("Id", String.valueOf(photo.id), "ImageUrl", photo.url, "ImageWidth", photo.width,
                        "ImageHeight", photo.height, "ImageTime", Views.dateTime(photo.time));
            }
            case "Center/Share/addShare": {
                List<Integer> babyIds = call.ids("babyid");
                return added(me, addShare(call, me, babyIds.isEmpty() ? 0 : babyIds.get(0)));
            }
            case "Center/Share/addShares": {
                List<Object> list = Json.list();
                List<Integer> babyIds = call.ids("babyid");
                if (babyIds.isEmpty()) {
                    babyIds.add(0);
                }
                for (Integer babyId : babyIds) {
                    store.memberBabyOrNone(me, babyId);
                }
                for (Integer babyId : babyIds) {
                    list.add(added(me, addShare(call, me, babyId)));
                }
                return Json.obj("Shares", list);
            }
            case "Center/Share/editShare": {
                Model.Share share = store.share(call.id("shareid"));
                if (share.userId != me.id) {
                    throw new ApiException(ApiException.FORBIDDEN, "只能编辑自己的记录");
                }
                share.content = call.str("content");
                if (call.str("images").length() > 0) {
                    share.photos = photos(call, me);
                }
                return added(me, share);
            }
            case "Center/Share/getShare":
                return views.feedItem(me, visible(me, call.id("shareid")));
            case "Center/Share/delShare":
                delete(me, call.id("shareid"));
                return null;
            case "Center/Share/addTag":
                return addTag(call);
            case "Center/Share/getHotTags":
                return hotTags();
            case "Center/Share/getTagId":
                return Json.obj("TagId", store.tag(call.need("tag"), true).id);
            case "Common/Comment/post":
                return comment(call, me);
            case "Common/Comment/remove": {
                Model.Share share = item(call, me);
                int commentId = call.id("commentid");
                for (Iterator<Model.Comment> it = share.comments.iterator(); it.hasNext(); ) {
                    Model.Comment comment = it.next();
                    if (comment.id == commentId) {
                        if (comment.userId != me.id && share.userId != me.id) {
                            throw new ApiException(ApiException.FORBIDDEN, "只能删除自己的评论");
                        }
                        it.remove();
                        return null;
                    }
                }
                throw new ApiException(ApiException.NOT_FOUND, "评论不存在");
            }
            case "Common/Favorite/add": {
                Model.Share share = item(call, me);
                if (!share.likes.containsKey(me.id)) {
                    share.likes.put(me.id, Store.now());
                    store.notice(store.user(share.userId), me, 1, share, null);
                }
                return Json.obj("HappinessNum", babyHappiness(share));
            }
            case "Common/Favorite/remove":
                item(call, me).likes.remove(me.id);
                return null;
            case "Common/Favorite/babyPraise": {
                Model.Baby baby = store.memberBaby(me, call.id("babyid"));
                if (views.praisedToday(me, baby)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "今天已经赞过了");
                }
                baby.praises.add(new long[]{me.id, Store.now()});
                for (Map.Entry<Integer, Model.Member> member : baby.members.entrySet()) {
                    Model.User user = store.users.get(member.getKey());
                    if (Store.isParent(user, baby)) {
                        // GotoType GOTO_LIKE
                        store.remind(user, me.id, "7", Store.nickFor(user, me) + "赞了" + baby.name, baby.id, "");
                    }
                }
                return Json.obj("HappinessNum", happiness.total(baby));
            }
            default:
                throw unknown(call);
        }
    }

    private Model.Share addShare(Call call, Model.User me, int babyId) throws ApiException {
        Model.Baby baby = store.memberBabyOrNone(me, babyId);
        Model.Share share = new Model.Share();
        share.kind = call.num("type", 1);
        share.content = call.str("content");
        share.photos = photos(call, me);
        share.height = call.str("height");
        share.weight = call.str("weight");
        if (share.kind == KIND_RECORD ? baby == null || share.height.length() + share.weight.length() == 0
                : share.content.length() == 0 && share.photos.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "记录内容不能为空");
        }
        for (Integer tagId : call.ids("tags")) {
            Model.Tag tag = store.tags.get(tagId);
            if (tag != null) {
                tag.uses++;
                share.tags.add(tagId);
            }
        }
        share.id = store.newId();
        share.userId = me.id;
        share.babyId = babyId;
        share.addr = call.str("geoaddr");
        share.lat = call.str("lat");
        share.lng = call.str("lng");
        share.sync = call.num("sync", 0);
        share.created = Store.now();
        share.time = call.num("sharetime", 0) > 0 ? call.num("sharetime", 0) : share.created;
        if (call.str("date").length() > 0) {
            try {
                share.time = new SimpleDateFormat("yyyy-MM-dd").parse(Views.checkDate(call.str("date"))).getTime() / 1000;
            } catch (ParseException e) {
                throw new ApiException(ApiException.BAD_REQUEST, "日期格式错误");
            }
        }
        if (share.kind == KIND_RECORD) {
            baby.height = share.height.length() > 0 ? share.height : baby.height;
            baby.weight = share.weight.length() > 0 ? share.weight : baby.weight;
        }
        store.shares.put(share.id, share);
        me.lastBabyId = babyId;
        me.lastFamilyGroup = share.sync;
        return share;
    }

    /** The photos named by the images parameter; each must be one the user uploaded. */
    private List<Integer> photos(Call call, Model.User me) throws ApiException {
        List<Integer> ids = call.ids("images");
        for (Integer id : ids) {
            Model.Photo photo = store.photos.get(id);
            if (photo == null || photo.owner != me.id) {
                throw new ApiException(ApiException.BAD_REQUEST, "图片不存在 " + id);
            }
        }
        return ids;
    }

    /** AddShareReturn: the share with the baby's happiness, rank and share count. */
    private Map<String, Object> added(Model.User me, Model.Share share) {
        Map<String, Object> reply = views.share(me, share);
        Model.Baby baby = store.babies.get(share.babyId);
        reply.put("HappinessNum", baby == null ? 0 : happiness.total(baby));
        reply.put("Rank", baby == null ? 0 : happiness.rank(baby));
        reply.put("FeedCount", baby == null ? 0 : views.babyShares(baby).size());
        return reply;
    }

    /** A share the user may see: their own, the family's, or one of their babies'. */
    Model.Share visible(Model.User me, int shareId) throws ApiException {
        Model.Share share = store.share(shareId);
        Model.Baby baby = store.babies.get(share.babyId);
        if (share.userId != me.id && !me.friends.containsKey(share.userId) && (baby == null || !Store.isMember(me, baby))) {
            throw new ApiException(ApiException.FORBIDDEN, "没有权限查看该记录");
        }
        return share;
    }

    /** The liked or commented item: itemid of type 1, a share. */
    private Model.Share item(Call call, Model.User me) throws ApiException {
        if (!ITEM_SHARE.equals(call.str("type"))) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数错误 type");
        }
        return visible(me, call.id("itemid"));
    }

    void delete(Model.User me, int shareId) throws ApiException {
        Model.Share share = store.share(shareId);
        if (!Views.canDelete(me, share, store.babies.get(share.babyId))) {
            throw new ApiException(ApiException.FORBIDDEN, "只能删除自己的记录");
        }
        store.deleteShare(share);
    }

    Object addTag(Call call) throws ApiException {
        Model.Tag tag = store.tag(call.need("tag"), true);
        return Json.obj("TagId", tag.id, "TagName", tag.name);
    }

    /** The ten most used tags. */
    List<Object> hotTags() {
        List<Model.Tag> tags = new ArrayList<Model.Tag>(store.tags.values());
        Collections.sort(tags, new Comparator<Model.Tag>() {
            @Override
            public int compare(Model.Tag a, Model.Tag b) {
                return b.uses != a.uses ? b.uses - a.uses : a.id - b.id;
            }
        });
        List<Object> list = Json.list();
        for (Model.Tag tag : Json.page(tags, 0, 10)) {
            list.add(Json.obj("TagId", tag.id, "TagName", tag.name));
        }
        return list;
    }

    private int babyHappiness(Model.Share share) {
        Model.Baby baby = store.babies.get(share.babyId);
        return baby == null ? 0 : happiness.total(baby);
    }

    /** PostReturn. */
    private Object comment(Call call, Model.User me) throws ApiException {
        Model.Share share = item(call, me);
        Model.Comment comment = new Model.Comment();
        comment.content = call.need("content");
        int replyId = call.num("replyid", 0);
        for (Model.Comment other : share.comments) {
            if (other.id == replyId) {
                comment.replyUserId = other.userId;
            }
        }
        comment.id = store.newId();
        comment.userId = me.id;
        comment.time = Store.now();
        share.comments.add(comment);
        Model.User owner = store.user(share.userId);
        store.notice(owner, me, 2, share, comment);
        Model.User reply = store.users.get(comment.replyUserId);
        if (reply != null && reply != owner) {
            store.notice(reply, me, 2, share, comment);
        }
        return Json.obj("CommentId", comment.id, "HappinessNum", babyHappiness(share), "UserId", me.id,
                "UserNick", me.nick, "UserAvatar", me.avatar, "ReplyUserId", reply == null ? 0 : reply.id,
                "ReplyUserNick", reply == null ? "" : Store.nickFor(me, reply), "ReplyUserAvatar", reply == null ? "" : reply.avatar);
    }
}
