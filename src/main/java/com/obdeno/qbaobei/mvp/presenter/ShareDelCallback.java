/*
 * Handles the reply to FamilyFeedPresenter.deleteShare. On success the view's loading state is
 * hidden, and other outcomes use UiCallback's defaults.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ShareDelCallback extends UiCallback<Void> {
    final FamilyFeedPresenter presenter;

    ShareDelCallback(FamilyFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(Void data) {
        presenter.view.hideLoading();
    }
}
