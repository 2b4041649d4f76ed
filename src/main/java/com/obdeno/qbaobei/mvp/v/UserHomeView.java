package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;

/**
 * A user's home page, fed by UserHomePresenter: the user's shares and the cover upload.
 */
public interface UserHomeView extends TaskKeyProvider {

    /**
     * A feed request ended, whatever its outcome.
     */
    void onFeedRefreshFinished();

    /**
     * The first page of the feed, or the page after a refresh.
     */
    void onUserFeedLoaded(GetUserFeedReturn getUserFeedReturn);

    void onMoreFeedLoaded(GetUserFeedReturn getUserFeedReturn);

    /**
     * The server had no shares to show; errorMessage says why.
     */
    void onFeedEmpty(String errorCode, String errorMessage);

    void onFeedLoadFailed(String errorCode, String errorMessage);

    void onCoverUploading();

    void onCoverUploaded(UploadUserCoverReturn uucr);
}
