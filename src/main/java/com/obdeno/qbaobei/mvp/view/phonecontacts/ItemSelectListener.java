/*
 * Handles a selected row the same way as a click, opening the relationship page for the provider's
 * contact at that position with the activity's relationship id.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

class ItemSelectListener implements ItemSelectCallback {

	final PhoneContactsActivity activity;

	ItemSelectListener(PhoneContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		PhoneContactsHelper.openRelationshipPage(activity, activity.contactProvider.getContact(position), activity.relationshipId, position);
	}

}
