/*
 * Handles the reply to FamilyFeedPresenter.removeFavorite. Only success is overridden, and other
 * outcomes follow UiCallback's defaults.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class RemoveFavoriteCallback2 extends UiCallback<Void> {
    final FamilyFeedPresenter presenter;

    RemoveFavoriteCallback2(FamilyFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(Void data) {
        presenter.view.showNetworkError();
    }
}
