/*
 * Builds request parameter objects for a baby's feed page and sends them through ApiReqModel,
 * together with the view and a callback object from this package. Each callback keeps a reference
 * to this presenter and reads its package-visible view field to report results, so the view is the
 * only state the presenter holds. Identifiers that arrive as ints are turned into strings with
 * String.valueOf before they are wrapped. The family-list, feed and share-detail requests wrap
 * values in UrlHolder, while every other request uses NameHolder. Both the cached and the live
 * paths of FeedCallback return feed results through dispatchFeed.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyPraiseParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FavoriteRemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareDelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverParam;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.view.BabyFeedView;
import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class BabyPresenter3 {

    /**
     * This field is package-visible so the callbacks in this package can call the view directly.
     * It is set only in the constructor.
     */
    BabyFeedView view;

    public BabyPresenter3(BabyFeedView view) {
        this.view = view;
    }

    /**
     * Routes a feed result by the offset captured in FeedCallback. Offset 0 replaces the list
     * through onFeedLoaded, and any other offset appends through onMoreFeedLoaded. For example,
     * with a limit of 20 the second page uses offset 20 and is appended. The method is
     * synchronized on the presenter, so a cached delivery and a live delivery cannot run it at the
     * same time.
     */
    synchronized void dispatchFeed(int offset, GetBabyFeedReturn success, int babyId){
        if (offset == 0) {//下拉刷新
            view.onFeedLoaded(success);
        }else{//上拉加载更多
            view.onMoreFeedLoaded(success);
        }
    }

    //获取家人列表
    public void loadFamilyList(int babyId) {
        GetFamilyListWithBabyParam params = new GetFamilyListWithBabyParam();
        UrlHolder babyid = new UrlHolder(String.valueOf(babyId));
        params.setBabyid(babyid);
        // FamilyListCallback either passes the list to the view or, on failure, calls
        // onRequestReset.
        ApiReqModel.home_index_getFamilyListWithBaby(view,params,new FamilyListCallback(this));
    }

    //获取宝宝日志
    public void loadBabyFeed(int babyId, final int limit, final int offset, boolean needCache) {
        GetBabyFeedParam params = new GetBabyFeedParam();
        params.setBabyid(new UrlHolder(String.valueOf(babyId)));
        params.setOffset(new UrlHolder(String.valueOf(offset)));
        params.setLimit(new UrlHolder(String.valueOf(limit)));
        // The offset is stored in the callback so that dispatchFeed can later tell a refresh from
        // a page append.
        UiCallback<GetBabyFeedReturn> callback = new FeedCallback(this, needCache, offset, babyId);
        // needCache reaches both the callback's own field and the base-class setting. The field
        // decides whether cached results are dispatched to the view.
        callback.setNeedCache(needCache);
        // The offset is also passed to the request call itself, besides being wrapped in the
        // parameters.
        ApiReqModel.center_feed_getBabyFeed(view, params, callback, offset);
    }

    //评论
    public void postComment(Comment mComment, String itemId, String type) {
        PostParam params = new PostParam();
        params.setContent(new NameHolder(mComment.getContent()));
        params.setItemid(new NameHolder(itemId));
        // The id of the passed Comment becomes replyid. The same Comment object goes into the
        // callback, so its content can be shown after the post succeeds.
        params.setReplyid(new NameHolder(String.valueOf(mComment.getCommentId())));
        params.setType(new NameHolder(type));
        ApiReqModel.common_comment_post(view,params,new PostCommentCallback3(this,mComment));
    }

    //提醒家长
    public void remindParents(String babyid) {
        RemindParentsParam params = new RemindParentsParam();
        NameHolder  holder= new NameHolder(babyid);
        params.setBabyid(holder);
        ApiReqModel.center_feed_remindParents(view,params,new RemindParentsCallback(this));
    }

    //删除分享
    public void deleteShare(String shareid, final int position) {
        ShareDelShareParam params = new ShareDelShareParam();
        params.setShareid(new NameHolder(shareid));
        // The list position is kept in the callback so the view removes that row once the delete
        // succeeds.
        ApiReqModel.center_share_delShare(view,params,new DeleteShareCallback2(this, position));
    }

    //删除评论
    public void removeComment(String itemId, Comment mComment, String type) {
        RemoveParam removeParam = new RemoveParam();
        removeParam.setItemid(new NameHolder(itemId));
        // The same Comment object travels in the callback, so after success the view is told about
        // exactly the entry whose id was sent.
        removeParam.setCommentid(new NameHolder(String.valueOf(mComment.getCommentId())));
        removeParam.setType(new NameHolder(type));
        ApiReqModel.common_comment_remove(view,removeParam,new RemoveCommentCallback3(this, mComment));
    }

    //修改宝宝封面
    public void uploadCover(String babyid, String coverPath) {
        UploadCoverParam params = new UploadCoverParam();

        File f = new File(coverPath);
        // The file at coverPath is wrapped together with a MIME type worked out from the same path
        // string.
        params.setCover(AppUtils.wrapFileData(new FileInfo(f, MimeTypes.getMimeType(coverPath))));
        params.setBabyid(new NameHolder(babyid));

        ApiReqModel.center_baby_uploadCover(view,params,new UploadCoverCallback2(this));
    }

    /** 点赞*/
    public void praiseBaby(int babyId) {
        BabyPraiseParam params = new BabyPraiseParam();
        params.setBabyid(new NameHolder(String.valueOf(babyId)));
        ApiReqModel.common_favorite_babyPraise(view,params,new BabyPraiseCallback(this));
    }


    //查询分享详情
    public void getShare(String shareId, final int position) {
        GetShareParam params = new GetShareParam();
        params.setShareid(new UrlHolder(shareId));
        // setNeedCache(false) is chained, and its return value is what gets passed as the callback
        // for the share-detail request.
        ApiReqModel.center_share_getShare(view,params,new GetShareCallback2(this, position).setNeedCache(false));
    }

    //提醒家人
    public void remind(String id, String babyid) {
        RemindParam params = new RemindParam();
        // id is sent as the user to remind, with babyid alongside. RemindCallback reports the
        // result.
        params.setUserid(new NameHolder(id));
        params.setBabyid(new NameHolder(babyid));
        ApiReqModel.home_index_remind(view,params,new RemindCallback(this));
    }

    //添加收藏
    public void addFavorite(String itemId, String type) {
        AddParam addParam = new AddParam();
        addParam.setType(new NameHolder(type));
        addParam.setItemid(new NameHolder(itemId));
        // The type and item id together identify what is favourited. A success reaches the view as
        // onLikeAdded.
        ApiReqModel.common_favorite_add(view,addParam,new AddFavoriteCallback2(this));
    }

    //删除收藏
    public void removeFavorite(String itemId, String type) {
        FavoriteRemoveParam removeParam = new FavoriteRemoveParam();
        removeParam.setItemid(new NameHolder(itemId));
        removeParam.setType(new NameHolder(type));
        ApiReqModel.common_favorite_remove(view,removeParam,new FavoriteRemoveCallback(this));
    }

}
