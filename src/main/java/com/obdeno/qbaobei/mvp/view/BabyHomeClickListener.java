/*
 * Forwards every click unchanged to the activity's onClickView, so the activity decides what each
 * view does.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyHomeClickListener implements View.OnClickListener {
    final BabyHomeActivity_ activity;

    BabyHomeClickListener(final BabyHomeActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickView(view);
    }
}
