/*
 * Forwards a click on the more row to the adapter's RecyclerAdapterListener, along with the row's
 * current adapter position; when no listener is set, the click does nothing.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.view.View;

class HappinessMoreClickListener implements View.OnClickListener {
    final HappinessMoreHolder owner;

    HappinessMoreClickListener(HappinessMoreHolder owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        if (owner.adapter.getRecyclerAdapterListener() != null)
            owner.adapter.getRecyclerAdapterListener().onItemClick(v, owner.holder.getAdapterPosition());
    }
}
