/*
 * Reply handler for the special-care toggle. Success calls view.onSpecialConcernChanged. An error
 * first runs the base UiCallback handling, then calls view.resetSpecialConcern.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SetCareCallback extends UiCallback<Void> {
    final BabyHomeSetPresenter presenter;

    SetCareCallback(BabyHomeSetPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onCareSet(Void data) {
        this.presenter.view.onSpecialConcernChanged();
    }

    @Override
    public void error(String code, String message) {
        super.error(code, message);

        this.presenter.view.resetSpecialConcern();
    }

    @Override
    public void success(Void data) {
        onCareSet(data);
    }
}
