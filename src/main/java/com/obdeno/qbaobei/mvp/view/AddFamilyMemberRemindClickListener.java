/*
 * Forwards every click it receives to AddFamilyMemberRemindActivity_.onClickView, passing the
 * clicked view unchanged, with no checks of its own.
 */
package com.obdeno.qbaobei.mvp.view;

class AddFamilyMemberRemindClickListener implements android.view.View.OnClickListener {

	final AddFamilyMemberRemindActivity_ activity;

	AddFamilyMemberRemindClickListener(AddFamilyMemberRemindActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onClickView(view);
	}
}
