/*
 * Finishes RemindPresenter.clearRemind: success shows the empty state, and stop hides the loading
 * indicator that clearRemind showed before sending.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ClearRemindCallback extends UiCallback<Void> {
    final RemindPresenter presenter;

    ClearRemindCallback(RemindPresenter presenter) {
        this.presenter = presenter;
    }

    void onRemindCleared(Void result) {
        this.presenter.view.showEmpty();
    }

    public void stop() {
        // The base stop runs first, then loading is hidden whenever stop is reached.
        super.stop();
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Void result) {
        onRemindCleared(result);
    }
}
