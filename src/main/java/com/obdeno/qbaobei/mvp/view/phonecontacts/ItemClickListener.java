/*
 * Routes a tap on a contacts row to the relationship page for the contact at that position,
 * passing the activity's relationship id; long presses do nothing.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.view.View;

import zalmeno.refreshlayout.listener.OnItemActionListener;

class ItemClickListener implements OnItemActionListener {

	final PhoneContactsActivity activity;

	ItemClickListener(PhoneContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View view, int position) {
	}

	@Override
	public void onItemClick(View view, int position) {
		// The position indexes the activity's contact provider directly, so an out-of-range
		// position throws IndexOutOfBoundsException.
		PhoneContactsHelper.openRelationshipPage(activity, activity.contactProvider.getContact(position), activity.relationshipId, position);
	}

}
