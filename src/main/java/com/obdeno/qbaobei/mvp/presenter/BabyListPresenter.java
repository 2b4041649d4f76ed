/*
 * Loads the user's baby list: loadBabyList builds a request keyed by the user id read from
 * UserPrefs and hands it, with the view and a GetMyBabyListCallback, to the API model, and results
 * reach the view through that callback.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.view.MyBabyListView;

public class BabyListPresenter {
    /**
     * Package-visible because GetMyBabyListCallback reads it through its presenter reference.
     */
    final MyBabyListView view;

    public BabyListPresenter(MyBabyListView view) {
        this.view = view;
    }

    public void loadBabyList() {
        GetMyBabyListParam babyListParam = new GetMyBabyListParam();
        babyListParam.setUserid(new UrlHolder(UserPrefs.getUserId()));
        ApiReqModel.center_baby_getMyBabyList(this.view, babyListParam, new GetMyBabyListCallback(this));
    }
}
