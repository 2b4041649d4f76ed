/*
 * Reacts to scroll state changes in the chat list. When scrolling stops at the top, it loads older
 * messages from ChatManager that come before the oldest loaded one and prepends them. When the
 * user starts dragging, it hides the extra panel and the keyboard.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.chat.ChatTimeUtil;

import java.util.List;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state and 1 is its dragging state.
        if (newState == 0) {
            int firstVisiableItem = activity.messageList.getLayoutManager().findFirstVisibleItemPosition();
            // Despite its name, this holds the last visible position; it is used below to keep the
            // same rows on screen after older messages are prepended.
            int visiableItemCount = activity.messageList.getLayoutManager().findLastVisibleItemPosition();
            // at the top of the list: load up to 20 earlier messages
            if (firstVisiableItem == 0) {
                // The anchor is the id of the first message in the list, so messages must hold at
                // least one entry when this runs.
                List<EMMessage> list = ChatManager.getInstance().loadMessages(activity.chatItem.getHx(), activity.messages.get(0).getMsgId(), 20);
                if (list != null && list.size() > 0) {
                    activity.messages.addAll(0, list);
                    // Example: 20 older messages arrive while positions 0 to 7 were visible; the
                    // view scrolls to 19 + 7 = 26, next to the old row 7, which now sits at 27.
                    activity.messageList.scrollToPosition(list.size() - 1 + visiableItemCount);
                }
            }
        } else if (newState == 1) {
            activity.extraPanel.setVisibility(View.GONE);
            ChatTimeUtil.hideKeyboard(activity);
        }
    }
}
