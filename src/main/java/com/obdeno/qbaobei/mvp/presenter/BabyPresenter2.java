/*
 * Builds add-baby and baby-avatar requests from the BabyInfoView and sends them through
 * ApiReqModel, which also receives the view as its first argument. Each call creates a fresh
 * callback bound to this presenter. Those callbacks report results back through the
 * package-visible view field. Text values are wrapped in NameHolder, and the avatar file is
 * wrapped together with its MIME type.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarParam;
import com.obdeno.qbaobei.mvp.view.BabyInfoView;

import com.obdeno.common.util.MimeTypes;

import java.io.File;

public class BabyPresenter2
{

    /**
     * Package-visible so AddBabyCallback and BabyAvatarCallback can reach the view.
     */
    BabyInfoView view;

    public BabyPresenter2(BabyInfoView babyInfoView)
    {
        view = babyInfoView;
    }

    public void addBaby()
    {
        AddBabyParam addBabyParam = new AddBabyParam();
        addBabyParam.setGender(new NameHolder(view.getGender()));
        addBabyParam.setBirthday(new NameHolder(view.getBirthday()));
        addBabyParam.setName(new NameHolder(view.getName2()));
        addBabyParam.setUsertype(new NameHolder(view.getUserType()));
        Logger.logDebug((new StringBuilder()).append("addBabyView.getAvatar()=").append(view.getAvatar()).toString());
        addBabyParam.setAvatar(new NameHolder(view.getAvatar()));
        // All five fields are read from the view at call time, so the view must already hold the
        // entered values.
        ApiReqModel.center_baby_addBaby(view, addBabyParam, new AddBabyCallback(this));
    }

    /**
     * s is sent as the baby id, and s1 is treated as a local file path from which both the File
     * and its MIME type are taken.
     */
    public void uploadBabyAvatar(String s, String s1)
    {
        BabyUploadAvatarParam babyUploadAvatarParam = new BabyUploadAvatarParam();
        babyUploadAvatarParam.setBabyid(new NameHolder(s));
        File file = new File(s1);
        babyUploadAvatarParam.setAvatar(AppUtils.wrapFileData(new FileInfo(file, MimeTypes.getMimeType(s1))));
        ApiReqModel.center_baby_uploadAvatar(view, babyUploadAvatarParam, new BabyAvatarCallback(this));
    }
}
