package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;

/**
 * Baby info contract: the view supplies name, birthday, gender, user type and avatar, and
 * receives upload progress.
 */
public interface BabyInfoView extends TaskKeyProvider {
    void showUploadedAvatar(BabyUploadAvatarReturn result);

    void setAvatar(String uploaded);

    void showNameAndGender(String result, String name);

    void showProgress(int progress);

    String getName2();

    String getBirthday();

    String getGender();

    String getUserType();

    String getAvatar();

    void showLoading();

    void hideLoading();
}
