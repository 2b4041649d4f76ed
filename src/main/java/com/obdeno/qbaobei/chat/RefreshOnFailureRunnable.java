/*
 * Posted onto the UI thread by ChatViewHolder.refreshOnUi. It notifies the adapter that the
 * holder's stored position changed, so that row rebinds with the message's current status.
 */
package com.obdeno.qbaobei.chat;

import com.easemob.chat.EMMessage;

class RefreshOnFailureRunnable implements Runnable {
    final ChatViewHolder holder;

    RefreshOnFailureRunnable(ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // failed sends with these error codes get no special handling
        if (holder.message.status == EMMessage.Status.FAIL && holder.message.getError() != -2001
                && holder.message.getError() == -2000) {
        }

        holder.notifyItemChanged();
    }
}
