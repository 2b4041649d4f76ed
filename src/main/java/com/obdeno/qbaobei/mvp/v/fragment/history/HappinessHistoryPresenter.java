/*
 * Builds the two network requests for the history screen and ties each to a callback that reports
 * back to the view. requestHistory sends type and date to fetch the list, and
 * HappinessListCallback delivers it. uploadCover sends a local image file with a baby id, and
 * CoverUploadCallback delivers the result. The view doubles as the task-key provider passed to
 * ApiReqModel.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessHistoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverParam;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;

import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class HappinessHistoryPresenter {
    HappinessHistoryView view;

    public HappinessHistoryPresenter(HappinessHistoryView view) {
        this.view = view;
    }

    public void requestHistory(int type, String date) {
        GetHappinessHistoryParam param = new GetHappinessHistoryParam();
        // The numeric type is sent as its decimal string, so type 3 becomes "3".
        param.setType(new UrlHolder(String.valueOf(type)));
        param.setDate(new UrlHolder(date));
        ApiReqModel.center_happiness_historyHappinessList(view, param, new HappinessListCallback(this));
    }

    public void uploadCover(String babyId, String url) {
        UploadCoverParam uploadCoverParam = new UploadCoverParam();
        File uploadFile = new File(url);
        // The MIME type comes from the path string itself, so the file extension decides it.
        uploadCoverParam.setCover(AppUtils.wrapFileData(new FileInfo(uploadFile, MimeTypes.getMimeType(url))));
        uploadCoverParam.setBabyid(new NameHolder(babyId));
        ApiReqModel.center_baby_uploadCover(view, uploadCoverParam, new CoverUploadCallback(this));
    }
}
