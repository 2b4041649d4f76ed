/*
 * Declares the callbacks a baby info screen implements to get the results of loading, saving,
 * updating and deleting a baby and of uploading its avatar, with show and hide hooks around the
 * upload; it also extends TaskKeyProvider.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;

public interface BabyInfoMvpView extends TaskKeyProvider {

    void showAvatarUploading();

    void hideAvatarUploading();

    void showBabyInfo(BabyInfoReturn r);

    void onBabyDeleted();

    void showLoadError(String code, String message);

    void onBabyInfoUpdated();

    void onAvatarUploaded(String url, BabyUploadAvatarReturn r);

    void onBabyInfoSaved();

}
