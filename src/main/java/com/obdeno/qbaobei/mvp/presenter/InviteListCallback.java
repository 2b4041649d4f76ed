/*
 * Feeds the invite-and-friend list to InviteListPresenter's view, showing both cached and fresh
 * data through showInviteAndFriendList.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;

class InviteListCallback extends UiCallback<GetInviteAndFriendListReturn> {
    final InviteListPresenter presenter;

    InviteListCallback(InviteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void start() {
        super.start();
    }

    @Override public void stop() {
        super.stop();
        // The view's refreshing state is ended here, after UiCallback's own stop handling has run.
        this.presenter.view.stopRefreshing();
    }

    @Override public void cache(GetInviteAndFriendListReturn data) {
        presenter.view.showInviteAndFriendList(data);
    }

    @Override public void success(GetInviteAndFriendListReturn data) {
        presenter.view.showInviteAndFriendList(data);
    }

}
