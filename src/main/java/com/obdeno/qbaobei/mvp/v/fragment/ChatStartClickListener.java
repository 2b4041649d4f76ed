/*
 * Click handler bound to one ChatItem: it closes the fragment's confirm dialog, then asks the
 * presenter to delete the invite for that item's user id, passed as a string.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

class ChatStartClickListener implements View.OnClickListener {
    final FamilyFragment fragment;
    final ChatItem chatItem;

    ChatStartClickListener(FamilyFragment fragment, ChatItem chatItem) {
        this.fragment = fragment;
        this.chatItem = chatItem;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmDialog.dismiss();
        fragment.presenter.deleteInvite(String.valueOf(chatItem.getUserId()));
    }
}
