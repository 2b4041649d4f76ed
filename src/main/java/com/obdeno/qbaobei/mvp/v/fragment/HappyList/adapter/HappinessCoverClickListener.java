/*
 * Opens the baby home screen for a cover row, passing the baby id kept in the position field of
 * the item last bound by HappinessCoverHolder.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.view.View;

import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;

class HappinessCoverClickListener implements View.OnClickListener {
    final HappinessCoverHolder owner;

    HappinessCoverClickListener(HappinessCoverHolder owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        BabyHomeActivity.launch(owner.mContext, owner.item.getPosition());
    }
}
