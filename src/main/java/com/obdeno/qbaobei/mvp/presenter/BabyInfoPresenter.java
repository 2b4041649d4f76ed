/*
 * Issues the baby profile requests through ApiReqModel: load info, upload avatar, delete the baby,
 * and change gender, birthday or relationship type. Each method fills one parameter bean from
 * string arguments and passes the view along with it. The reply goes to a callback that holds this
 * presenter and calls back into its view field.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyBirthParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyUserTypeParam;
import com.obdeno.qbaobei.mvp.view.BabyInfoMvpView;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;

import java.io.File;

public class BabyInfoPresenter {
    BabyInfoMvpView view;

    public BabyInfoPresenter(BabyInfoMvpView view) {
        this.view = view;
    }

    public void loadBabyInfo(String babyId) {
        BabyInfoParam param = new BabyInfoParam();
        // Only the info load puts the id in a UrlHolder; every write request below uses
        // NameHolder.
        param.setBabyId(new UrlHolder(babyId));

        ApiReqModel.center_baby_getBabyinfo(this.view, param, new BabyInfoCallback(this));
    }


    public void uploadAvatar(String babyId, String path) {
        BabyUploadAvatarParam param = new BabyUploadAvatarParam();
        param.setBabyid(new NameHolder(babyId));

        // The path is wrapped as a File, with the MIME type taken from MimeTypes.getMimeType on
        // the same path string. Nothing here checks that the file exists.
        File file = new File(path);
        FileInfo fi = new FileInfo(file, com.obdeno.common.util.MimeTypes.getMimeType(path));

        param.setAvatar(new FileInfoHolder(fi));

        ApiReqModel.center_baby_uploadAvatar(this.view, param, new UploadAvatarCallback(this));
    }

    public void deleteBaby(String babyId) {
        DelBabyParam param = new DelBabyParam();
        param.setBabyid(new NameHolder(babyId));

        // When the delete succeeds, DelBabyCallback calls view.onBabyDeleted.
        ApiReqModel.center_baby_deleteBaby(this.view, param, new DelBabyCallback(this));
    }


    public void modifyGender(String babyId, String gender) {
        ModifyBabyGenderParam param = new ModifyBabyGenderParam();
        param.setBabyid(new NameHolder(babyId));
        // Gender and birthday are sent as the given strings, with no parsing or checks in this
        // class.
        param.setGender(new NameHolder(gender));

        ApiReqModel.center_baby_modifyBabyGender(this.view, param, new ModifyGenderCallback(this));
    }

    public void modifyBirthday(String babyId, String birthday) {
        ModifyBabyBirthParam param = new ModifyBabyBirthParam();
        param.setBabyid(new NameHolder(babyId));
        param.setBirthday(new NameHolder(birthday));

        // A successful birthday change calls view.onBabyInfoUpdated, while a successful gender
        // change calls onBabyInfoSaved.
        ApiReqModel.center_baby_modifyBabyBirthday(this.view, param, new ModifyBirthdayCallback(this));
    }

    public void modifyUserType(String babyId, String relationship) {
        ModifyBabyUserTypeParam param = new ModifyBabyUserTypeParam();
        param.setBabyid(new NameHolder(babyId));
        // The relationship argument is sent as the usertype field.
        param.setUsertype(new NameHolder(relationship));

        ApiReqModel.center_baby_modifyBabyUserType(this.view, param, new ModifyUserTypeCallback(this));
    }

}
