/*
 * Click handler for one relative row on the invite screen: it requests an invite URL for that
 * relative's id, then briefly disables the row's layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn.DirectRelative;

class InviteMemberClickListener implements View.OnClickListener {
    final InviteMemberActivity activity;
    private final LinearLayout layout;
    private final DirectRelative relative;

    InviteMemberClickListener(InviteMemberActivity activity, DirectRelative relative, LinearLayout layout) {
        this.activity = activity;
        this.relative = relative;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.getInviteUrl(relative.getId()+"");
        // This runs after the request is issued, and 500L is passed as the disable period.
        AppUtils.disableTemporarily(
                activity,
                layout,
                false,
                500L
        );
    }
}
