/*
 * Backs the family-circle feed screen: paging the feed, posting and removing comments, adding and
 * removing favorites, deleting shares and uploading a cover image. Each public method fills a
 * request param, wrapping values in NameHolder or UrlHolder, and calls the matching ApiReqModel
 * method. That call gets the FamilyCircleView and a callback built around this presenter, which
 * reaches the screen through the package-private view field. Feed results come back through
 * handleFeedResult.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FavoriteRemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareDelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverParam;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.FamilyCircleView;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;

import de.greenrobot.event.EventBus;

import java.io.File;

public class FamilyFeedPresenter {

    FamilyCircleView view;

    public FamilyFeedPresenter(FamilyCircleView view) {
        this.view = view;
    }

    /**
     * Both numbers travel as strings, so loadFeed(20, 40, false) sends limit "20" and offset "40".
     * Because that offset is not 0, handleFeedResult later appends the page through
     * showMoreFamilyFeed.
     */
    public void loadFeed(int limit, int offset, boolean isNeedCache) {
        GetFamilyFeedParam requestParam = new GetFamilyFeedParam();
        requestParam.setLimit(new UrlHolder(String.valueOf(limit)));
        requestParam.setOffset(new UrlHolder(String.valueOf(offset)));
        FamilyFeedCallback needCache = new FamilyFeedCallback(this, offset);
        needCache.setNeedCache(isNeedCache);
        ApiReqModel.center_feed_getFamilyFeed(view, requestParam, needCache);
    }

    /**
     * FamilyFeedCallback sends both cache and success deliveries here, so the offset-0 branch runs
     * for each one that arrives.
     */
    void handleFeedResult(int offset, GetFamilyFeedReturn data) {
        if (offset == 0) {
            // The feed unread count is cleared before it is set from the notice, so a response
            // with no notice leaves it cleared.
            UnreadCountManager.getInstance().clearFeed();
            if (data.getNotice() != null) UnreadCountManager.getInstance().setFeedNum(data.getNotice().getCount());
            // The PageHolder is posted as sticky, so an EventBus subscriber that registers later
            // still receives the most recent one.
            EventBus.getDefault().postSticky(new PageHolder(PageType.FindFragment));
            // The first share id is stored only when the feed is non-empty and its first item has
            // a share. An id of 42 is saved as "42".
            if (data.getFeed() != null && data.getFeed().size() > 0 && data.getFeed().get(0).getShare() != null) {
                UserPrefs.saveBrowseFamilyCache(data.getFeed().get(0).getShare().getShareId() + "");
            }
            view.showFamilyFeed(data);
        } else {
            view.showMoreFamilyFeed(data);
        }
    }

    public void postComment(Comment comment, String itemId, String type) {
        PostParam param = new PostParam();
        param.setContent(new NameHolder(comment.getContent()));
        param.setItemid(new NameHolder(itemId));
        // The reply id is the comment's own id as a string. The Comment itself goes to the
        // callback so that its text can be echoed in showPostResult.
        param.setReplyid(new NameHolder(String.valueOf(comment.getCommentId())));
        param.setType(new NameHolder(type));
        ApiReqModel.common_comment_post(view, param, new PostCommentCallback2(this, comment));
    }

    public void removeComment(String id, Comment comment, String type) {
        RemoveParam requestParam = new RemoveParam();
        requestParam.setItemid(new NameHolder(id));
        requestParam.setCommentid(new NameHolder(String.valueOf(comment.getCommentId())));
        requestParam.setType(new NameHolder(type));
        ApiReqModel.common_comment_remove(view, requestParam, new RemoveCommentCallback2(this, comment));
    }

    public void addFavorite(String id, String type) {
        AddParam addParam = new AddParam();
        addParam.setType(new NameHolder(type));
        addParam.setItemid(new NameHolder(id));
        ApiReqModel.common_favorite_add(view, addParam, new AddFavoriteCallback(this));
    }

    public void removeFavorite(String id, String type) {
        FavoriteRemoveParam requestParam = new FavoriteRemoveParam();
        requestParam.setItemid(new NameHolder(id));
        requestParam.setType(new NameHolder(type));
        ApiReqModel.common_favorite_remove(view, requestParam, new RemoveFavoriteCallback2(this));
    }

    public void deleteShare(String shareId){
        ShareDelShareParam requestParam = new ShareDelShareParam();
        requestParam.setShareid(new NameHolder(shareId));
        ApiReqModel.center_share_delShare(view, requestParam, new ShareDelCallback(this));
    }

    /**
     * coverBytes is used as a file path: it both opens the File and is the string the MIME type is
     * looked up from.
     */
    public void uploadUserCover(String coverBytes){
        UploadUserCoverParam requestParam = new UploadUserCoverParam();
        File file = new File(coverBytes);
        FileInfo info = new FileInfo(file, com.obdeno.common.util.MimeTypes.getMimeType(coverBytes));
        requestParam.setCover(AppUtils.wrapFileData(info));
        ApiReqModel.center_user_uploadCover(view, requestParam, new UploadCoverCallback(this));
    }
}
