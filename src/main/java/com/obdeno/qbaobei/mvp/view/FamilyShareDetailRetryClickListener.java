/*
 * Retry click for the share detail screen: it switches to the loading view first, then asks the
 * presenter to fetch the share again by its id as a string.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyShareDetailRetryClickListener implements View.OnClickListener {
    final FamilyShareDetailLoadingListener parent;

    FamilyShareDetailRetryClickListener(FamilyShareDetailLoadingListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.loadingManager.showLoading();
        parent.activity.presenter.getShare(String.valueOf(parent.activity.shareId));
    }
}
