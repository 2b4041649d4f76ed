/*
 * Retries loading the family feed by restarting the pull-to-refresh of the activity, reached
 * through the parent loading listener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class FamilyCircleRetryClickListener implements View.OnClickListener{

    FamilyCircleLoadingRetryListener parent;

    FamilyCircleRetryClickListener(FamilyCircleLoadingRetryListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.refreshRecyclerView.restartRefresh();
    }
}
