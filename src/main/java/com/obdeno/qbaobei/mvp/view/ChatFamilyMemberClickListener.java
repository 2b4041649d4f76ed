/*
 * Opens the chat partner's family member info page with their user id and a flag to show the chat
 * button, and waits for its result under request code 272.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.chat.IntentKey;

class ChatFamilyMemberClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatFamilyMemberClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FamilyMemberInfoActivity_.class);
        intent.putExtra(IntentKey.USER_ID.key, activity.chatItem.getUserId());
        intent.putExtra(FamilyMemberInfoActivity.EXTRA_SHOW_CHAT_BTN, true);
        activity.startActivityForResult(intent, 272);
    }
}
