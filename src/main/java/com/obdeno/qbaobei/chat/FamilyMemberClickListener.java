/*
 * Click handler for a received message's avatar: when the holder has a chat item, it opens
 * FamilyMemberInfoActivity for that item's user id with false; otherwise it does nothing.
 */
package com.obdeno.qbaobei.chat;

import android.view.View;

import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;

class FamilyMemberClickListener implements View.OnClickListener {
    final ChatViewHolder holder;

    FamilyMemberClickListener(ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.chatItem != null) {
            FamilyMemberInfoActivity.start(v.getContext(), holder.chatItem.getUserId(), false);
        }
    }
}
