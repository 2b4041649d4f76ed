/*
 * Sends a tap on a BasicContactHolder row, with the tapped view, to the adapter's item-click
 * listener.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.view.View;

class BasicItemClickListener implements View.OnClickListener {

    final BasicContactHolder holder;

    BasicItemClickListener(BasicContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tap is skipped without a listener, and the position is read at tap time.
        if (holder.adapter.getRecyclerAdapterListener() != null) {
            holder.adapter.getRecyclerAdapterListener().onItemClick(v, holder.viewHolder.getAdapterPosition());
        }
    }
}
