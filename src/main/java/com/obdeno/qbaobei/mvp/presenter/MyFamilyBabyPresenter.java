/*
 * Requests the family babies with an empty parameter object, and MyFamilyBabyCallback passes the
 * reply to the same view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyParam;
import com.obdeno.qbaobei.mvp.view.MemberBabyListView;

public class MyFamilyBabyPresenter {
	MemberBabyListView view;

	public MyFamilyBabyPresenter(MemberBabyListView view) {
		this.view = view;
	}

	public void getMyFamilyBaby() {
		GetMyFamilyBabyParam param = new GetMyFamilyBabyParam();
		ApiReqModel.center_baby_getMyFamilyBaby(view, param, new MyFamilyBabyCallback(this));
	}
}
