/*
 * Handles the baby-info reply for BabyInfoPresenter: both cached and freshly loaded results go to
 * view.showBabyInfo.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.callback.UiCallback;

class BabyInfoCallback extends UiCallback<BabyInfoReturn> {
    final BabyInfoPresenter presenter;

    BabyInfoCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onBabyInfoCached(BabyInfoReturn data) {
        this.presenter.view.showBabyInfo(data);
    }

    public void onBabyInfoLoaded(BabyInfoReturn data) {
        this.presenter.view.showBabyInfo(data);
    }

    @Override
    public void cache(BabyInfoReturn data) {
        onBabyInfoCached(data);
    }

    @Override
    public void error(String code, String message) {
        super.error(code, message);

        // An error shows on the view only when isHasCache reports no cached data, so cached info
        // already on screen is not replaced by an error.
        if (!isHasCache()) {
            this.presenter.view.showLoadError(code, message);
        }
    }

    @Override
    public void success(BabyInfoReturn data) {
        onBabyInfoLoaded(data);
    }
}
