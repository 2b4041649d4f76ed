/*
 * Opens ChangeNameActivity_ from the address screen with change_type 2, under request code 2305.
 * Any result is delivered to the address activity under that code.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

class ChangeNameClickListener implements View.OnClickListener {

    final AddressActivity activity;

    ChangeNameClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("change_type", 2);
        intent.setClass(activity, ChangeNameActivity_.class);
        activity.startActivityForResult(intent, 2305);
    }
}
