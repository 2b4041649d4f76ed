/*
 * Handles item selection on the search screen by looking up the contact at the selected position
 * and opening its relationship or member page.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

class SearchPhoneItemClickListener implements ItemSelectCallback {

    final SearchPhoneActivity activity;

    SearchPhoneItemClickListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        ContactItem phoneEntity = activity.dataProvider.getContact(position);
        // The position is passed as the index, so the invite page receives it as phone_position.
        PhoneContactsHelper.openRelationshipPage(activity, phoneEntity, activity.relationshipId, position);
    }
}
