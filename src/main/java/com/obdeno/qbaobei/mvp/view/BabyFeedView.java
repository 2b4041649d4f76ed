package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

/**
 * This is the view side of the baby feed screen. It covers feed paging, shares, posts, praise,
 * comments, cover and image uploads.
 */
public interface BabyFeedView extends TaskKeyProvider {

    void showMessage(String message);

    void onFeedEmpty();

    void onNoMoreFeed();

    /**
     * position identifies the deleted share in the view's list.
     */
    void onShareDeleted(int position);

    void onRequestStart();

    void onImageSelected(String url, String key);

    void onRequestEnd();

    /**
     * tag is passed back unchanged together with the loaded share.
     */
    void onShareLoaded(GetShareReturn r, int tag);

    void onRequestFailed();

    void onPostSent(PostReturn r, String t);

    void onFamilyListLoaded(GetFamilyListWithBabyReturn r);

    void onCoverUploaded(UploadCoverReturn r);

    void onPraiseAdded(AddPraiseReturn r);

    void onPraiseCancelled(AddPraiseReturn r);

    void onFeedLoaded(GetBabyFeedReturn r);

    void onMoreFeedLoaded(GetBabyFeedReturn r);

    void onCommentResult(Comment c);

    /**
     * onImageUploaded carries the same url and key pair as onImageSelected.
     */
    void onImageUploaded(String url, String key);
}
