/*
 * Delivers the family list requested by BabyPresenter3.loadFamilyList. On success the result is
 * cast to GetFamilyListWithBabyReturn and passed to the view. On failure the base handling runs
 * and then onRequestReset is called, the same failure path the remind callbacks use.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;

class FamilyListCallback extends UiCallback{
    final BabyPresenter3 presenter;

    FamilyListCallback(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onFamilyListLoaded(GetFamilyListWithBabyReturn success) {
        presenter.view.onFamilyListLoaded(success);
    }

    /**
     * Runs the base error handling first, then lets the view leave its waiting state through
     * onRequestReset.
     */
    @Override
    public void error(String errCode, String errMsg) {
        super.error(errCode, errMsg);
        presenter.view.onRequestReset();
    }

    @Override
    public void success(Object result) {
        onFamilyListLoaded((GetFamilyListWithBabyReturn) result);
    }
}
