/*
 * Issues the share detail requests for one ShareDetailView: posting and removing comments, loading
 * and deleting a share, and adding or removing a favorite. Each method copies its arguments into a
 * parameter object, then calls the matching ApiReqModel method with the view, that object and a
 * new callback. The callback later reaches the view through the package-visible view field, and
 * the Comment given to postComment or removeComment is also handed to its callback for use after
 * the reply.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FavoriteRemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareDelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.view.ShareDetailView;

public class SharePresenter {
    final ShareDetailView view;

    public SharePresenter(ShareDetailView view) {
        this.view = view;
    }

    /**
     * data becomes the item id; the comment supplies the content and, through getCommentId, the
     * reply id.
     */
    public void postComment(Comment comment, String data, String type) {
        PostParam param = new PostParam();
        param.setContent(new NameHolder(comment.getContent()));
        // String.valueOf returns a non-null string unchanged but turns a null data into the text
        // "null".
        param.setItemid(new NameHolder(String.valueOf(data)));
        param.setReplyid(new NameHolder(String.valueOf(comment.getCommentId())));
        param.setType(new NameHolder(type));
        ApiReqModel.common_comment_post(this.view, param, new PostCommentCallback(this, comment));
    }

    public void getShare(String shareId) {
        GetShareParam param = new GetShareParam();
        param.setShareid(new UrlHolder(shareId));
        ApiReqModel.center_share_getShare(this.view, param, new GetShareCallback(this));
    }

    public void removeComment(String itemId, Comment comment, String type) {
        RemoveParam removeParam = new RemoveParam();
        removeParam.setItemid(new NameHolder(itemId));
        // The comment id is sent in its String.valueOf form, so a numeric id such as 42 goes out
        // as "42".
        removeParam.setCommentid(new NameHolder(String.valueOf(comment.getCommentId())));
        removeParam.setType(new NameHolder(type));
        ApiReqModel.common_comment_remove(this.view, removeParam, new RemoveCommentCallback(this, comment));
    }

    public void addFavorite(String itemId, String type) {
        AddParam addParam = new AddParam();
        addParam.setType(new NameHolder(type));
        addParam.setItemid(new NameHolder(itemId));
        ApiReqModel.common_favorite_add(this.view, addParam, new AddPraiseCallback(this));
    }

    public void deleteShare(String share) {
        ShareDelShareParam delShareParam = new ShareDelShareParam();
        delShareParam.setShareid(new NameHolder(share));
        ApiReqModel.center_share_delShare(this.view, delShareParam, new DeleteShareCallback(this));
    }

    /**
     * favoriteId is sent as the request's item id, together with the type, both wrapped in
     * NameHolder.
     */
    public void removeFavorite(String favoriteId, String type) {
        FavoriteRemoveParam removeParam = new FavoriteRemoveParam();
        removeParam.setItemid(new NameHolder(favoriteId));
        removeParam.setType(new NameHolder(type));
        ApiReqModel.common_favorite_remove(this.view, removeParam, new RemoveFavoriteCallback(this));
    }
}
