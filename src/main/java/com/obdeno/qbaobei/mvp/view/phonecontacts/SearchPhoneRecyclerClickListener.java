/*
 * Handles row taps on the search results by opening the contact's relationship or member page, and
 * ignores long presses.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.view.View;

import zalmeno.refreshlayout.listener.OnItemActionListener;

class SearchPhoneRecyclerClickListener implements OnItemActionListener {

    final SearchPhoneActivity activity;

    SearchPhoneRecyclerClickListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Long presses are accepted and do nothing.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The contact comes from the activity's data provider at the tapped position, and the same
        // position is forwarded as the index.
        ContactItem phoneEntity = activity.dataProvider.getContact(position);
        PhoneContactsHelper.openRelationshipPage(activity, phoneEntity, activity.relationshipId, position);
    }
}
