/*
 * On retry, puts the member info view back into its loading state, then asks the presenter to
 * reload the friend info for the activity's user id.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyMemberRetryClickListener implements View.OnClickListener{

    FamilyMemberLoadingListener parent;

    FamilyMemberRetryClickListener(FamilyMemberLoadingListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.infoLoadingManager.showLoading();
        ((FamilyMemberInfoActivity)parent.activity).presenter.loadFriendInfo(String.valueOf(parent.activity.userId));
    }
}
