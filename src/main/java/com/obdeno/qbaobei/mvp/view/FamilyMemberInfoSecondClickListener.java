/*
 * Hands each click on its view to FamilyMemberInfoActivity_.clickListener, where the clicked view
 * decides the action.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyMemberInfoSecondClickListener implements View.OnClickListener{

    FamilyMemberInfoActivity_ activity;

    FamilyMemberInfoSecondClickListener(FamilyMemberInfoActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
