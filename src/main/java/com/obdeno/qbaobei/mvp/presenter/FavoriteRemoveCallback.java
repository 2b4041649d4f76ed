/*
 * Confirms a favourite removal from BabyPresenter3.removeFavorite. On success the Void result is
 * ignored and the view's onLikeRemoved is called with no arguments.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class FavoriteRemoveCallback extends UiCallback{
    final BabyPresenter3 presenter;

    FavoriteRemoveCallback(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onFavoriteRemoved(Void success) {
        presenter.view.onLikeRemoved();
    }

    @Override
    public void success(Object result) {
        onFavoriteRemoved((Void) result);
    }
}
