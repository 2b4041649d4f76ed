package com.obdeno.qbaobei.mvp.v;

import android.view.View;

import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;

/**
 * A recommended contact, tapped or its invite button: a relative opens their page, anyone else
 * the page that sets the relation and sends the invite, as on the phone contacts screen.
 */
class ContactItemClickListener implements ContactsAdapter.OnContactClickListener {

    final RecommendActivity activity;

    ContactItemClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        onActionClick(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onActionClick(int position) {
        activity.contactsAdapter.setSelectedPosition(position);
        PhoneContactsHelper.openRelationshipPage(activity, activity.contactsModel.getItem(position).toEntity(),
                activity.relationshipId, position);
    }
}
