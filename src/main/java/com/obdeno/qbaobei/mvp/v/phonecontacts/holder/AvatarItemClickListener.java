/*
 * Sends a tap on an AvatarContactHolder row, with the tapped view, to the adapter's item-click
 * listener.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.view.View;

class AvatarItemClickListener implements View.OnClickListener {

    final AvatarContactHolder holder;

    AvatarItemClickListener(AvatarContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.getRecyclerAdapterListener() != null) {
            // The adapter position is taken at tap time, not when the row was bound.
            holder.adapter.getRecyclerAdapterListener().onItemClick(v, holder.viewHolder.getAdapterPosition());
        }
    }
}
