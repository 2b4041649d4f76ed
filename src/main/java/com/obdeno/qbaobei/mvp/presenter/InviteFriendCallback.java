/*
 * Handles the invite-friend reply for InvitePresenter by passing the direct relatives list and the
 * new friend count to the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;

import java.util.List;

class InviteFriendCallback extends UiCallback {

	final InvitePresenter presenter;

	InviteFriendCallback(InvitePresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(InviteFriendReturn result) {
		final List<InviteFriendReturn.DirectRelative> list = result.getDiretRelative();
		presenter.view.showRelatives(list);
		presenter.view.showMessage(result.getNewFriendNum());
	}

	@Override
	public void stop() {
		super.stop();
		// hideLoading here pairs with the showLoading call in InvitePresenter.inviteFriend.
		presenter.view.hideLoading();
	}

	@Override
	public void success(Object o) {
		handleResult((InviteFriendReturn) o);
	}

}
