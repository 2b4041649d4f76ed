package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverParam;
import com.obdeno.qbaobei.mvp.v.UserHomeView;

import java.io.File;

/**
 * Loads a user's home page feed and uploads the user's cover.
 */
public class UserHomePresenter {
    UserHomeView view;

    public UserHomePresenter(UserHomeView view) {
        this.view = view;
    }

    /**
     * offset counts shares, e.g. 0, 10, 20 with limit 10. isRefresh sends the reply to the view as
     * a new list rather than as a further page.
     */
    public void loadUserFeed(int offset, int limit, int userId, boolean isRefresh) {
        GetUserFeedParam param = new GetUserFeedParam();
        param.setId(new UrlHolder(String.valueOf(userId)));
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        param.setLimit(new UrlHolder(String.valueOf(limit)));
        ApiReqModel.center_feed_getUserFeed(view, param, new UserFeedCallback(this, isRefresh));
    }

    /**
     * imagePath is the picked image file; its MIME type is read from the same string.
     */
    public void uploadCover(String imagePath) {
        UploadUserCoverParam param = new UploadUserCoverParam();
        FileInfo info = new FileInfo(new File(imagePath), com.obdeno.common.util.MimeTypes.getMimeType(imagePath));
        param.setCover(AppUtils.wrapFileData(info));
        ApiReqModel.center_user_uploadCover(view, param, new UserCoverCallback(this));
    }
}
