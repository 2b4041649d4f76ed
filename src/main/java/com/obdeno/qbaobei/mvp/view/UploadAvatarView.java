/*
 * View contract that supplies nickname and gender, shows loading state, receives the uploaded
 * avatar result and learns when modification succeeded.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

public interface UploadAvatarView extends TaskKeyProvider {
    void showUploadedAvatar(UploadAvatarReturn result);

    String getNickname();

    String getGender();

    void showLoading();

    void hideLoading();

    void onModifySuccess();
}
