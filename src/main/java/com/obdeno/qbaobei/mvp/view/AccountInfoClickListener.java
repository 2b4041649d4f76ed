/*
 * Forwards every click to the account info activity's clickListener, passing the clicked view
 * along so the activity receives which control was pressed.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AccountInfoClickListener implements View.OnClickListener {
    final AccountInfoActivity_ activity;

    AccountInfoClickListener(AccountInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
