package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.view.MyFamilyActivity_;

import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * Taps on the menu rows of the friend list, dispatched on the row's view type. Baby rows open the
 * baby's page themselves; the header row does nothing.
 */
class FriendItemClickListener implements OnItemActionListener {
    final FriendFragment fragment;

    FriendItemClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (fragment.items.get(position).getViewType()) {
            case 514:
                fragment.startActivity(new Intent(fragment.getActivity(), AddBabyActivity_.class));
                break;
            case 515:
                fragment.startActivity(new Intent(fragment.getActivity(), InviteMemberActivity_.class));
                break;
            case 513:
                fragment.startActivity(new Intent(fragment.getActivity(), MyFamilyActivity_.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
