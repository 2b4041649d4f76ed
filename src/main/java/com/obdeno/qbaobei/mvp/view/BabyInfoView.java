package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;

/**
 * Baby info contract: the view supplies name, birthday, gender, avatar URL and nickname, and
 * receives upload progress.
 */
public interface BabyInfoView extends TaskKeyProvider {
    void showUploadedAvatar(BabyUploadAvatarReturn result);

    void showName(String result);

    void showNameAndGender(String result, String name);

    void showProgress(int progress);

    String getName2();

    String getBirthday();

    String getGender();

    String getAvatarUrl();

    String getNickname();

    void showLoading();

    void hideLoading();
}
