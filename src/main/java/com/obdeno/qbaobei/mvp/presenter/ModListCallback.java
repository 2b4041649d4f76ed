/*
 * Returns the module list from ModListPresenter.loadModList to its view. Cached and fresh lists
 * both go to showModList, and errors are shown only when isHasCache() is false.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListReturn;

class ModListCallback extends UiCallback<GetModListReturn> {
    final ModListPresenter presenter;

    ModListCallback(ModListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void start() {
        super.start();
    }

    @Override public void stop() {
        super.stop();
        // The view's no-data state is set here with no condition, after UiCallback's own stop
        // handling.
        presenter.view.showNoData();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        if (!isHasCache()) presenter.view.showError(errorCode, errmsg);
    }

    @Override public void cache(GetModListReturn data) {
        presenter.view.showModList(data);
    }

    @Override public void success(GetModListReturn data) {
        presenter.view.showModList(data);
    }
}
