/*
 * Declares the callbacks a baby feed screen implements to receive the outcomes of its requests; as
 * a TaskKeyProvider, the implementer also supplies what that interface asks for.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

public interface BabyFeedView extends TaskKeyProvider {

    void onEmpty(String message);

    void onError(String code, String message);

    /**
     * Has the same (code, message) shape as onError, so only which of the two is called tells them
     * apart.
     */
    void onLoadFailed(String code, String message);

    void onFeedRemoved(int position);

    void onCoverUploadStart();

    void onLikeAdded(AddPraiseReturn r);

    void onUploadFinished();

    void onShareLoaded(GetShareReturn r, int tag);

    void onRequestReset();

    void onCommentPosted(PostReturn r, String content);

    void onFamilyListLoaded(GetFamilyListWithBabyReturn r);

    void onCoverUploaded(UploadCoverReturn r);

    /**
     * Takes the same AddPraiseReturn type as onLikeAdded; the method called is what separates the
     * two results.
     */
    void onPraiseAdded(AddPraiseReturn r);

    void onLikeRemoved();

    void onFeedLoaded(GetBabyFeedReturn r);

    /**
     * Receives the same GetBabyFeedReturn type as onFeedLoaded, so an implementer tells a
     * follow-up page from the first load only by which method fires.
     */
    void onMoreFeedLoaded(GetBabyFeedReturn r);

    void onCommentDeleted(Comment c);

    /**
     * A remind request has finished; onRequestReset is its failure counterpart.
     */
    void onRequestDone();
}
