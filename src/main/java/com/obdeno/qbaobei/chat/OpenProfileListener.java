/*
 * Click listener that opens FamilyMemberInfoActivity for the user of the holder's chatItem,
 * passing false as the last argument. It does nothing while chatItem is null, and reads chatItem
 * at click time rather than when it is created.
 */
package com.obdeno.qbaobei.chat;

import android.view.View;

import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;

class OpenProfileListener implements View.OnClickListener {
    final SystemMessageHolder holder;

    OpenProfileListener(SystemMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.chatItem != null) {
            FamilyMemberInfoActivity.start(view.getContext(), holder.chatItem.getUserId(), false);
        }
    }
}
