/*
 * Ends a city change started by UserPresenter2.modifyCity; the response carries no body, and
 * success only hides the view's loading indicator.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyCityCallback extends UiCallback<Void> {
    final UserPresenter2 presenter;

    ModifyCityCallback(UserPresenter2 presenter) {
        this.presenter = presenter;
    }


    public void handleModified(Void o) {
        presenter.view.hideLoading();
    }

    @Override
    public void success(Void o) {
        handleModified(o);
    }
}
