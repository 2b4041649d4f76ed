/*
 * Stores the user profile from the user-info reply in UserPrefs, then hands the same reply to the
 * fragment's view for display.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;

class FragmentUserInfoCallback extends UiCallback {

	final FragmentUserInfoPresenter presenter;

	FragmentUserInfoCallback(FragmentUserInfoPresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(GetUserInfoReturn result) {
		UserPrefs.setUserNick(result.getUserNick());
		// Non-string fields are stored as text via String.valueOf; for example, a user id of 42
		// becomes "42".
		UserPrefs.setUserId(String.valueOf(result.getUserId()));
		UserPrefs.setAvatarUrl(result.getAvatarUrl());
		UserPrefs.setCoverUrl(result.getCoverUrl());
		UserPrefs.setGender(String.valueOf(result.getGender()));
		UserPrefs.setBirthday(result.getBirthday());
		UserPrefs.setCityId(String.valueOf(result.getCityId()));
		UserPrefs.setCityName(result.getCityName());
		UserPrefs.setLastBabyId(String.valueOf(result.getLastBabyId()));
		// A null baby name is stored as an empty string rather than passed through.
		UserPrefs.setLastBabyName(result.getLastBabyName() == null ? "" : String.valueOf(result.getLastBabyName()));
		UserPrefs.setLastFamilyGroup(String.valueOf(result.getLastFamilyGroup()));
		UserPrefs.setIsAvatar(String.valueOf(result.getIsAvatar()));
		// The prefs are written before showUserInfo, so the view can read values that are already
		// updated.
		presenter.view.showUserInfo(result);
	}

	@Override
	public void success(Object o) {
		handleResult((GetUserInfoReturn) o);
	}
}
