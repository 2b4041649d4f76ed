/*
 * On every check change, logs an analytics event and mirrors the checked state onto the selection
 * of the activity's permissionIcon. The event is sent for both checking and unchecking.
 */
package com.obdeno.qbaobei.mvp.view;

import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;

class RecordFamilyCheckListener implements CompoundButton.OnCheckedChangeListener {

	final RecordActivity activity;

	RecordFamilyCheckListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MobclickAgent.onEvent(activity, "Sendinfo_Family_Click");
		if(isChecked) {
			activity.permissionIcon.setSelected(true);
		} else{
			activity.permissionIcon.setSelected(false);
		}

	}
}
