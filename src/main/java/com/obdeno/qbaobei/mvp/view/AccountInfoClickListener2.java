/*
 * Forwards every click on the view it is attached to into AccountInfoActivity_.clickListener,
 * which decides what the click does.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AccountInfoClickListener2 implements View.OnClickListener{

    AccountInfoActivity_ activity;

    AccountInfoClickListener2(AccountInfoActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
