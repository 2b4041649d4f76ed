/*
 * Delivers share details from BabyPresenter3.getShare to the view, along with the list position
 * captured at request time.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareDetailData;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;

class GetShareCallback2 extends UiCallback{
    final BabyPresenter3 presenter;
    final int position;

    GetShareCallback2(BabyPresenter3 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void onShareLoaded(GetShareReturn success) {
        // The result is first given to a new GetShareDetailData through setShareData. This
        // callback does not keep that object.
        new GetShareDetailData().setShareData(success);
        presenter.view.onShareLoaded(success, position);
    }

    @Override
    public void success(Object result) {
        onShareLoaded((GetShareReturn) result);
    }
}
