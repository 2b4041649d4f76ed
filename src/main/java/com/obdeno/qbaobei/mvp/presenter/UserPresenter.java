/*
 * Fetches the user info and the region list for the home view. The region request is skipped when
 * provinces are already stored and the flag written by RegionSaveThread reads "true".
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.db.bean.Province;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.model.region.RegionRepository;
import com.obdeno.qbaobei.mvp.view.HomeView;

import java.util.List;

public class UserPresenter {

	private HomeView view;

	public UserPresenter(HomeView view) {
		this.view = view;
	}

	public void getUserInfo() {
		final GetUserInfoParam param = new GetUserInfoParam();
		// UserInfoCallback only writes UserPrefs, so this call updates nothing on the view.
		ApiReqModel.center_user_getUserInfo(view, param, new UserInfoCallback(this));
	}

	public void getAllRegions() {
		final List<Province> list = RegionRepository.getInstance().loadAllProvinces();
		// nullToEmpty makes a null read count the same as a flag that is not "true".
		final String getDataBase = FileCacheStore.get(QbaobeiApp.getInstance()).getAsString("GET_DATAB");
		// Fetch the regions again when the saved flag has expired or no provinces are stored
		if (!StringUtils.nullToEmpty(getDataBase).equals("true") || list== null || list.size() == 0) {
			ApiReqModel.geo_geography_getAllRegions(view, new GetAllRegionsParam(), new AllRegionsCallback(this));
		}
	}

}
