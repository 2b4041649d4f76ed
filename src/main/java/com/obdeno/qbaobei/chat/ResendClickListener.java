/*
 * Click handler for the fail icon. It redraws the list first; then, if a message is bound, it
 * resends that message to the id from chatItem.getHx() with a new ResendCallback.
 */
package com.obdeno.qbaobei.chat;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
    final ChatViewHolder holder;

    ResendClickListener(ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.notifyDataSetChanged();

        if (holder.message != null) {
            ChatManager.getInstance().resendMessage(holder.chatItem.getHx(), holder.message, new ResendCallback(this));
        }
    }
}
