/*
 * Issues two invite requests for one view. The friends list is answered by InviteFriendCallback,
 * and an invite link of a given type is answered by InviteUrlCallback with share data.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendParam;
import com.obdeno.qbaobei.mvp.view.InviteMemberView2;

public class InvitePresenter {

	InviteMemberView2 view;

	public InvitePresenter(InviteMemberView2 view) {
		this.view = view;
	}

	public void inviteFriend() {
		// Loading is shown before the request is sent, and InviteFriendCallback.stop hides it
		// again.
		view.showLoading();
		final InviteFriendParam param = new InviteFriendParam();
		ApiReqModel.center_invite_inviteFriend(view,param, new InviteFriendCallback(this));
	}

	public void getInviteUrl(String urlType) {
		final GetInviteUrlParam param = new GetInviteUrlParam();
		param.setType(new UrlHolder(urlType));
		ApiReqModel.center_invite_getInviteUrl(view, param, new InviteUrlCallback(this));
	}

}
