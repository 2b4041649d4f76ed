/*
 * Drives the user-info screen. Each public method fills one request parameter and sends it through
 * ApiReqModel with a callback holding this presenter, which is how the callback reaches the
 * UserInfoView. getUserInfo sends a parameter with no fields set, uploadAvatar wraps a local file
 * with its MIME type, and modifyGender and modifyCity each send a single value.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyCityParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarParam;
import com.obdeno.qbaobei.mvp.view.UserInfoView;

import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class UserPresenter2 {
    UserInfoView view;
    public UserPresenter2(UserInfoView view) {
        this.view = view;
    }

    public void getUserInfo() {
        GetUserInfoParam param = new GetUserInfoParam();
        ApiReqModel.center_user_getUserInfo(view, param, new GetUserInfoCallback(this));
    }

    /**
     * pic is a local file path whose MIME type is taken from its name, built the same way as in
     * ProfilePresenter2.uploadAvatar, but the result goes to UserUploadAvatarCallback.
     */
    public void uploadAvatar(String pic) {
        UploadAvatarParam param = new UploadAvatarParam();
        File picture = new File(pic);
        FileInfo picInfo = new FileInfo(picture, MimeTypes.getMimeType(pic));
        param.setAvatar(AppUtils.wrapFileData(picInfo));
        ApiReqModel.center_user_uploadAvatar(view, param, new UserUploadAvatarCallback(this));
    }

    /**
     * The chosen gender is also passed to the callback, so the value that was sent is available
     * when the response arrives.
     */
    public void modifyGender(String gender) {
        ModifyGenderParam param = new ModifyGenderParam();
        param.setGender(new NameHolder(gender));
        ApiReqModel.center_user_modifyGender(view, param, new UserModifyGenderCallback(this, gender));
    }

    /**
     * cityId is sent as given, and ModifyCityCallback only hides the loading indicator on success.
     */
    public void modifyCity(String cityId) {
        ModifyCityParam param = new ModifyCityParam();
        param.setCityid(new NameHolder(cityId));
        ApiReqModel.center_user_modifyCity(view, param, new ModifyCityCallback(this));
    }
}
