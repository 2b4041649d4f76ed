/*
 * Forwards a click to commentReady on the share detail activity, passing the clicked view along
 * unchanged.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class CommentReadyClickListener implements View.OnClickListener {
    private final FamilyShareDetailActivity_ activity;

    CommentReadyClickListener(FamilyShareDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commentReady(view);
    }
}
