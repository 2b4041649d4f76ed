/*
 * Forwards a view click unchanged to the clickListener method of SearchPhoneActivity_, which
 * handles the click.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.view.View;

class SearchPhoneClickDelegate implements View.OnClickListener {

    final SearchPhoneActivity_ activity;

    SearchPhoneClickDelegate(SearchPhoneActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
