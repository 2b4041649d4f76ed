/*
 * Sends profile edits from an UploadAvatarView. modifyNickGender reads nickname and gender from
 * the view and sends both in one request, while uploadAvatar builds a file payload from a local
 * path. Each call pairs its request with its own callback, which receives this presenter.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyNickGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarParam;
import com.obdeno.qbaobei.mvp.view.UploadAvatarView;

import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class ProfilePresenter2 {
    UploadAvatarView view;
    public ProfilePresenter2(UploadAvatarView view) {
        this.view = view;
    }

    /**
     * 昵称和性别可以一次上传
     */
    public void modifyNickGender() {
        ModifyNickGenderParam param = new ModifyNickGenderParam();
        param.setName(new NameHolder(view.getNickname()));
        param.setGender(new NameHolder(view.getGender()));
        ApiReqModel.center_user_modifyNickGender(view, param, new AvatarUploadPresenterLogoutCallback(this));
    }

    /**
     * pic is a local file path; its MIME type is derived from the path string, and the file is
     * wrapped by AppUtils.wrapFileData before being set as the avatar field.
     */
    public void uploadAvatar(String pic) {
        UploadAvatarParam param = new UploadAvatarParam();
        File picture = new File(pic);
        FileInfo picInfo = new FileInfo(picture, MimeTypes.getMimeType(pic));
        param.setAvatar(AppUtils.wrapFileData(picInfo));
        ApiReqModel.center_user_uploadAvatar(view, param, new AvatarUploadCallback(this));
    }
}
