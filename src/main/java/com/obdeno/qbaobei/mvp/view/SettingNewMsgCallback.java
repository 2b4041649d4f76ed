/*
 * Adapts SettingNewMsgView onto SettingNewMsgActivity: a data change refreshes the activity's
 * adapter and a fetched settings result goes to bindMsgConfigs; it supplies no HTTP task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;

class SettingNewMsgCallback implements SettingNewMsgView {

	final SettingNewMsgActivity activity;

	SettingNewMsgCallback(SettingNewMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notifyDataChanged() {
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void showSettingNewMsg(GetSettingNewMsgReturn result) {
		activity.bindMsgConfigs(result);
	}

	@Override
	public String getHttpTaskKey() {
		return null;
	}
}
