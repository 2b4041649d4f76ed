/*
 * Loading listener for the invite screen whose retry event is empty, so the retry view gets no
 * click handler.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class InviteMemberRetryListener extends OnLoadingAndRetryListener {
    private final InviteMemberActivity activity;

    InviteMemberRetryListener(InviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRetryEvent(View view) {

    }
}
