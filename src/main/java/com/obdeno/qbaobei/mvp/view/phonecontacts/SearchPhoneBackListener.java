/*
 * Finishes the search activity when its SearchView is closed.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.support.v7.widget.SearchView;

class SearchPhoneBackListener implements SearchView.OnCloseListener {

    final SearchPhoneActivity activity;

    SearchPhoneBackListener(SearchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.finish();
        // Returning false lets SearchView carry on with its default close handling after finish is
        // requested.
        return false;
    }
}
