/*
 * Opens the baby home screen for a ranked row: it reads the item again at the holder's current
 * adapter position and passes the stored baby id to BabyHomeActivity.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.view.View;

import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;

class HappinessRankClickListener implements View.OnClickListener {
    final HappinessRankHolder owner;

    HappinessRankClickListener(HappinessRankHolder owner) {this.owner = owner;}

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
