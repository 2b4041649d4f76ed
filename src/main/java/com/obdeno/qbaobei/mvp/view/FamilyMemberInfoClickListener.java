/*
 * Passes every click straight to FamilyMemberInfoActivity_.clickListener, which picks the action
 * from the clicked view.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyMemberInfoClickListener implements View.OnClickListener{

    FamilyMemberInfoActivity_ activity;

    FamilyMemberInfoClickListener(FamilyMemberInfoActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
