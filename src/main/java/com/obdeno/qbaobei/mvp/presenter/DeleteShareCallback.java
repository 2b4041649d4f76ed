/*
 * Completes SharePresenter.deleteShare by telling the share detail view that the share was deleted
 * once the request succeeds; no result data is used.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class DeleteShareCallback extends UiCallback<Void> {
    final SharePresenter presenter;

    DeleteShareCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    void onShareDeleted(Void result) {
        this.presenter.view.onShareDeleted();
    }

    @Override
    public void success(Void result) {
        onShareDeleted(result);
    }
}
