/*
 * Forwards a click to delShareMsg on the share detail activity, handing over the clicked view.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class DelShareMsgClickListener implements View.OnClickListener {
    private final FamilyShareDetailActivity_ activity;

    DelShareMsgClickListener(FamilyShareDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.delShareMsg(view);
    }
}
