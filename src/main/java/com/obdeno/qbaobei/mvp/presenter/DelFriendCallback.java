/*
 * Completes a friend deletion started by FriendInfoPresenter.deleteFriend. On success it asks the
 * member-info view to rebuild its title bar.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class DelFriendCallback extends UiCallback<Void> {
    final FriendInfoPresenter presenter;

    DelFriendCallback(FriendInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(Void data) {
        presenter.view.initTitleBar();
    }
}
