/*
 * Stores the fetched user profile in UserPrefs for UserPresenter without telling the view.
 * FragmentUserInfoCallback makes the same writes and then also updates its view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;

class UserInfoCallback extends UiCallback {

	final UserPresenter presenter;

	UserInfoCallback(UserPresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(GetUserInfoReturn result) {
		UserPrefs.setUserNick(result.getUserNick());
		// Non-string fields are stored through String.valueOf; for example, a city id of 310
		// becomes "310".
		UserPrefs.setUserId(String.valueOf(result.getUserId()));
		UserPrefs.setAvatarUrl(result.getAvatarUrl());
		UserPrefs.setCoverUrl(result.getCoverUrl());
		UserPrefs.setGender(String.valueOf(result.getGender()));
		UserPrefs.setBirthday(result.getBirthday());
		UserPrefs.setCityId(String.valueOf(result.getCityId()));
		UserPrefs.setCityName(result.getCityName());
		UserPrefs.setLastBabyId(String.valueOf(result.getLastBabyId()));
		// A null baby name becomes an empty string instead of being passed on.
		UserPrefs.setLastBabyName(result.getLastBabyName() == null ? "" : String.valueOf(result.getLastBabyName()));
		UserPrefs.setLastFamilyGroup(String.valueOf(result.getLastFamilyGroup()));
		UserPrefs.setIsAvatar(String.valueOf(result.getIsAvatar()));
	}

	@Override
	public void success(Object o) {
		handleResult((GetUserInfoReturn) o);
	}
}
