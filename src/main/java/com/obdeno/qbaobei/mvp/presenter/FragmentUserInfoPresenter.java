/*
 * Fetches the user info for a fragment view with an empty parameter object.
 * FragmentUserInfoCallback saves the reply to UserPrefs and passes it back to this presenter's
 * view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.v.fragment.UserInfoView;

public class FragmentUserInfoPresenter {
	UserInfoView view;

	public FragmentUserInfoPresenter(UserInfoView view) {
		this.view = view;
	}

	public void getUserInfo() {
		GetUserInfoParam param = new GetUserInfoParam();
		ApiReqModel.center_user_getUserInfo(view, param, new FragmentUserInfoCallback(this));
	}
}
