/*
 * Delivers family data for FamilyPresenter to its MyFamilyView from both the cached result and the
 * network result. cache and success each end in showFamily, so the view is drawn with whichever
 * arrives, and drawn again if both do.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

class FamilyCallback extends UiCallback<GetMyFamilyReturn> {
    final FamilyPresenter presenter;

    FamilyCallback(FamilyPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void start() {
        super.start();
    }
    @Override
    public void stop() {
        super.stop();
    }
    @Override
    public void cache(GetMyFamilyReturn o) {
        handleCache(o);
    }

    public void handleSuccess(GetMyFamilyReturn o) {
        presenter.view.showFamily(o);
    }
    @Override
    public void success(GetMyFamilyReturn o) {
        handleSuccess(o);
    }

    public void handleCache(GetMyFamilyReturn o) {
        presenter.view.showFamily(o);
    }
}
