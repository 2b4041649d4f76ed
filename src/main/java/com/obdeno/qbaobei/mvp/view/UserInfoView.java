/*
 * View contract for user info: it shows the fetched user info and uploaded avatar, toggles
 * separate loading and upload-progress indicators, and supplies a task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

public interface UserInfoView extends TaskKeyProvider {
    void showUserInfo(GetUserInfoReturn result);

    void showUploadedAvatar(UploadAvatarReturn result);

    void showLoading();

    void hideLoading();

    void showUploadProgress();

    void hideUploadProgress();
}
