/*
 * Serves the growth-record screen. addShare builds a share carrying height, weight and date from
 * the GrowthRecordView and returns it to the view through commitShare. getMyBabyList fetches the
 * user's babies, and BabyListCallback delivers them to the same view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.view.GrowthRecordView;

public class SharePresenter2 {

    GrowthRecordView view;

    public SharePresenter2(GrowthRecordView view) {
        this.view = view;
    }


    /**
     * Unlike the photo share in PublishSharePresenter, no content, location or tags are set, only
     * type, sync, baby id, measurements, date and share time.
     */
    public void addShare() {
        AddShareParam param = new AddShareParam();
        param.setType(new NameHolder(view.getShareType()));
        param.setSync(new NameHolder(view.getSync()));
        param.setBabyid(new NameHolder(view.getBabyId()));
        param.setHeight(new NameHolder(view.getHeight()));
        param.setWeight(new NameHolder(view.getWeight()));
        param.setDate(new NameHolder(view.getDate()));
        param.setSharetime(new NameHolder(view.getShareTime()));
        view.commitShare(param);
    }

    public void getMyBabyList() {
        GetMyBabyListParam param = new GetMyBabyListParam();
        param.setUserid(new UrlHolder(UserPrefs.getUserId()));
        ApiReqModel.center_baby_getMyBabyList(view, param, new BabyListCallback(this));
    }
}
