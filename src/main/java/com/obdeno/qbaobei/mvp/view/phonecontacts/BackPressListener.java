/*
 * Closes the contacts activity when its search view is closed, returning false so the search view
 * still runs its default close handling.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.support.v7.widget.SearchView;

class BackPressListener implements SearchView.OnCloseListener {

    final PhoneContactsActivity activity;

    BackPressListener(PhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.finish();
        return false;
    }

}
