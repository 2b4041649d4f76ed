/*
 * Click handler bound to one ChatItem: it closes the confirm dialog, clears the chat conversation
 * keyed by the item's getHx() value, then calls the host's onResume() directly to rerun its resume
 * logic; the cast requires the host to be MainActivity_.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.mvp.view.MainActivity_;

class ConversationDeleteListener implements View.OnClickListener {
    final FamilyFragment fragment;
    final ChatItem chatItem;

    ConversationDeleteListener(FamilyFragment fragment, ChatItem chatItem) {
        this.fragment = fragment;
        this.chatItem = chatItem;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmDialog.dismiss();
        ChatManager.getInstance().clearConversation2(chatItem.getHx());
        ((MainActivity_) fragment.getActivity()).onResume();
    }
}
