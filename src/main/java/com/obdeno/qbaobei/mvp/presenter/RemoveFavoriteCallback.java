/*
 * Completes SharePresenter.removeFavorite: success calls the share detail view's onCommentsLoaded,
 * and the Void result carries nothing to pass on.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class RemoveFavoriteCallback extends UiCallback<Void> {
    final SharePresenter presenter;

    RemoveFavoriteCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    void onFavoriteRemoved(Void result) {
        this.presenter.view.onCommentsLoaded();
    }

    @Override
    public void success(Void result) {
        onFavoriteRemoved(result);
    }
}
