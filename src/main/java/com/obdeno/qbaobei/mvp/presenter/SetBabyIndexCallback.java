/*
 * Reply handler for the home-page baby-index request. It passes the hasCache flag on to
 * UiCallback, which the presenter sets to false, and forwards each successful SetBabyIndexReturn
 * to view.showSetBabyIndex.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;
import com.obdeno.qbaobei.callback.UiCallback;

class SetBabyIndexCallback extends UiCallback<SetBabyIndexReturn> {
    final BabyHomeSetPresenter presenter;

    SetBabyIndexCallback(BabyHomeSetPresenter presenter,boolean hasCache) {
        super(hasCache);
        this.presenter = presenter;
    }

    public void onBabyIndexSet(SetBabyIndexReturn data) {
        this.presenter.view.showSetBabyIndex(data);
    }

    @Override
    public void success(SetBabyIndexReturn data) {
        onBabyIndexSet(data);
    }
}
