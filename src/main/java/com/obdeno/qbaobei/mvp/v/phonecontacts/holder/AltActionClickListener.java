/*
 * Passes a tap on the action view of an AvatarAltButtonContactHolder row to the adapter's
 * item-selection callback.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.view.View;

class AltActionClickListener implements View.OnClickListener {

    final AvatarAltButtonContactHolder holder;

    AltActionClickListener(AvatarAltButtonContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no callback registered the tap does nothing, and the position is read when the tap
        // happens.
        if (holder.adapter.getItemListener() != null) {
            holder.adapter.getItemListener().onItemSelected(holder.viewHolder.getAdapterPosition());
        }
    }
}
