/*
 * Turns view requests into API calls: loadHappinessList asks for one type of happiness list, and
 * uploadCover sends a cover image file with its baby id. Each call passes the view as task key
 * provider and a callback built around this presenter, which holds the view that results are
 * delivered to.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverParam;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;

import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class HappinessPresenter {

    HappinessView view;

    public HappinessPresenter(HappinessView view) {
        this.view = view;
    }

    public void loadHappinessList(int pageIndex) {
        GetHappinessListParam param = new GetHappinessListParam();
        // The type travels as its decimal string, e.g. page 3 as "3".
        param.setType(new UrlHolder(String.valueOf(pageIndex)));
        ApiReqModel.center_happiness_happinessList(view, param, new HappinessListCallback(this));
    }

    public void uploadCover(String babyId, String path) {
        UploadCoverParam reqParam = new UploadCoverParam();
        File babyFile = new File(path);
        // The MIME type is derived from the file path, so the uploaded file part carries a content
        // type.
        okhttp3.MediaType type = MimeTypes.getMimeType(path);
        reqParam.setCover(AppUtils.wrapFileData(new FileInfo(babyFile, type)));
        reqParam.setBabyid(new NameHolder(babyId));
        ApiReqModel.center_baby_uploadCover(view, reqParam, new UploadCoverCallback(this));
    }
}
