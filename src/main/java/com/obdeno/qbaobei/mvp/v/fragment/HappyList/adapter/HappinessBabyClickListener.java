/*
 * Opens the baby home screen for a row of a HappinessBabyHolder, reading the item at the holder's
 * current adapter position so the screen matches the row that was actually tapped.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.view.View;

import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;

class HappinessBabyClickListener implements View.OnClickListener {
    final HappinessBabyHolder owner;

    HappinessBabyClickListener(HappinessBabyHolder owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        int position = owner.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        owner.bindItem(position);
        BabyHomeActivity.launch(owner.mContext, owner.item.getPosition());
    }
}
