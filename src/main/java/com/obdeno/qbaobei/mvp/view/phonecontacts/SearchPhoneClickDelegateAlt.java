/*
 * Forwards a view click unchanged to clickListener on SearchPhoneActivity_, in the same way as
 * SearchPhoneClickDelegate.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.view.View;

class SearchPhoneClickDelegateAlt implements View.OnClickListener {

    final SearchPhoneActivity_ activity;

    SearchPhoneClickDelegateAlt(SearchPhoneActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
