/*
 * Tapping a row flips that item's type and asks the presenter to save the config; long clicks are
 * ignored.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.mvp.v.babyfeed.SectionItem;

class SettingNewMsgItemClickListener implements zalmeno.refreshlayout.listener.OnItemActionListener {

	final SettingNewMsgActivity activity;

	SettingNewMsgItemClickListener(SettingNewMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View view, int pos) {

	}

	@Override
	public void onItemClick(View view, int pos) {
		SectionItem item = ((SettingNewMsgActivity)activity).dataProvider.getItem4(pos);
		if(item != null) {
			// For types 0 and 1, 1 - type swaps them; item id 7 with type 0 becomes type 1 and is
			// saved as "7-1".
			item.setType(1 - item.getType());
			activity.presenter.saveNoticeConfig(item.getId() + "-" + item.getType());
		}
	}
}
