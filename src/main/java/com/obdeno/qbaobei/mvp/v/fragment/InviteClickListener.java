package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;

/**
 * Opens member invitation, building the intent from the clicked view's context.
 */
class InviteClickListener implements View.OnClickListener {
    final FamilyFragment fragment;

    InviteClickListener(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Started through the fragment, not the view's context.
        Intent intent = new Intent(v.getContext(), InviteMemberActivity_.class);
        fragment.startActivity(intent);
    }
}
