/*
 * Sends four per-baby settings requests through ApiReqModel: home-page baby index, no-push, pin to
 * top and special care. Each method turns the numeric id into a string, wraps it in a holder and
 * passes the view along with the request. The reply goes to a callback that holds this presenter
 * and reports back to the same view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetCareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetNoPushParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetTopParam;
import com.obdeno.qbaobei.mvp.view.SetBabyIndexView;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;

public class BabyHomeSetPresenter {
    SetBabyIndexView view;

    public BabyHomeSetPresenter(SetBabyIndexView view) {
        this.view = view;
    }

    public void setBabyIndex(int babyId) {
        SetBabyIndexParam param = new SetBabyIndexParam();
        // Unlike the other three requests, this id goes in a UrlHolder, and the callback is built
        // with hasCache false.
        param.setBabyid(new UrlHolder(String.valueOf(babyId)));

        ApiReqModel.center_baby_setBabyIndex(this.view, param, new SetBabyIndexCallback(this, false));
    }

    public void setNoPush(int babyId) {
        SetNoPushParam param = new SetNoPushParam();
        param.setBabyid(new NameHolder(String.valueOf(babyId)));

        ApiReqModel.center_baby_setNoPush(this.view, param, new SetNoPushCallback(this));
    }

    public void setTop(int babyId) {
        SetTopParam param = new SetTopParam();
        param.setBabyid(new NameHolder(String.valueOf(babyId)));

        ApiReqModel.home_index_setTop(this.view, param, new SetTopCallback(this));
    }

    public void setCare(int babyId) {
        SetCareParam param = new SetCareParam();
        param.setBabyid(new NameHolder(String.valueOf(babyId)));

        ApiReqModel.center_baby_setCare(this.view, param, new SetCareCallback(this));
    }

}
