/*
 * Tells the view to remove the feed row at the position captured by BabyPresenter3.deleteShare
 * once the deletion succeeds. The Void result carries nothing.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class DeleteShareCallback2 extends UiCallback{
    final BabyPresenter3 presenter;
    final int position;

    DeleteShareCallback2(BabyPresenter3 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void onShareDeleted(Void success) {
        presenter.view.onFeedRemoved(position);
    }

    @Override
    public void success(Object result) {
        onShareDeleted((Void) result);
    }
}
