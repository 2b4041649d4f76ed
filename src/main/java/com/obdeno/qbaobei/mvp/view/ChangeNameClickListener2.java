/*
 * Forwards each click to the name-change activity's clickListener without the view, so every view
 * bound to it triggers the same action.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChangeNameClickListener2 implements View.OnClickListener {
    final ChangeNameActivity_ activity;

    ChangeNameClickListener2(ChangeNameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener();
    }
}
