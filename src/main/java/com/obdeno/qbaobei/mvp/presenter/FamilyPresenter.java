/*
 * Requests the family of a given user: getMyFamily wraps the user id in a GetMyFamilyParam and
 * sends it through ApiReqModel, and FamilyCallback routes cached and fresh results to the
 * MyFamilyView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyParam;
import com.obdeno.qbaobei.mvp.view.MyFamilyView;

public class FamilyPresenter {
    MyFamilyView view;
    public FamilyPresenter(MyFamilyView view) {
        this.view = view;
    }

    public void getMyFamily(String userid) {
        GetMyFamilyParam param = new GetMyFamilyParam();
        param.setUserid(new UrlHolder(userid));
        ApiReqModel.center_baby_getMyFamily(view, param, new FamilyCallback(this));
    }
}
