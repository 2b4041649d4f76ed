/*
 * Passes a tap anywhere on an AvatarButtonContactHolder row, with the tapped view, to the
 * adapter's item-click listener.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.view.View;

class ButtonItemClickListener implements View.OnClickListener {

    final AvatarButtonContactHolder holder;

    ButtonItemClickListener(AvatarButtonContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from viewHolder at tap time, so it reflects where the row currently
        // sits.
        if (holder.adapter.getRecyclerAdapterListener() != null) {
            holder.adapter.getRecyclerAdapterListener().onItemClick(v, holder.viewHolder.getAdapterPosition());
        }
    }
}
