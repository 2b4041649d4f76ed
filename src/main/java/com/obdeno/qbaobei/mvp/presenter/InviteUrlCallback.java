/*
 * Turns the invite-link reply into share data for the view, replacing a null title, content or URL
 * with an empty string.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlReturn;

class InviteUrlCallback extends UiCallback {

	final InvitePresenter presenter;

	InviteUrlCallback(InvitePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void success(Object o) {
		showShare((GetInviteUrlReturn) o);
	}

	public void showShare(GetInviteUrlReturn result){
		// The stored avatar URL is used as the share image only when the stored avatar flag is
		// "1"; otherwise the path stays empty.
		String imagePath = "";
		if ("1".equals(UserPrefs.getIsAvatar())) {
			imagePath = UserPrefs.getAvatarUrl();
		}
		presenter.view.showInviteInfo(imagePath, StringUtils.nullToEmpty(result.getTitle()),
				StringUtils.nullToEmpty(result.getContent()), StringUtils.nullToEmpty(result.getUrl()));
	}
}
