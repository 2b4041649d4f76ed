/*
 * Routes a click on any view it is attached to into clickListener on the member info activity,
 * which receives that view.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyMemberInfoClickListener2 implements View.OnClickListener {
    private final FamilyMemberInfoActivity_ activity;

    FamilyMemberInfoClickListener2(FamilyMemberInfoActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.clickListener(view);
    }
}
