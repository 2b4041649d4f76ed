/*
 * Merges the invite and family chat entries from one server reply into one list. Invites are
 * tagged type 1. Family entries are tagged type 2, given the time of their last chat message, and
 * sorted newest first with ChatTimeComparator. items then holds the invites followed by the family
 * entries, and the overrides give the adapter indexed access and removal.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ChatListProvider extends ItemProvider {
    private int removedPosition;
    private ChatItem removedItem;

    private List<ChatItem> items;

    public ChatListProvider(Context context, GetInviteAndFriendListReturn returnList) {
        QbaobeiApp.getDaoSession(context.getApplicationContext()).getFamilyDao().queryBuilder().list();

        removedPosition = -1;
        items = new LinkedList<>();
        List<ChatItem> inviteList = returnList.getInvite();
        for (ChatItem item: inviteList) {
            item.setType(1);
        }
        // The cast requires getFamily to return an ArrayList; that list is sorted in place further
        // down.
        ArrayList<ChatItem> familyChatList = (ArrayList<ChatItem>) returnList.getFamily();
        List<ChatItem> familyList2 = returnList.getFamily();
        for (ChatItem item: familyList2) {
            item.setType(2);

            // With no last message, the entry keeps whatever lastChatTime it already held.
            EMMessage lastMsg = ChatManager.getInstance().getLastMessage2(item.getHx());
            if(lastMsg != null) {
                item.setLastChatTime(lastMsg.getMsgTime());
            }
        }


        //排序
        Collections.sort(familyChatList, new ChatTimeComparator(this));

        // Appended after the sort, so the family part keeps its newest-first order behind the
        // invites.
        items.addAll(returnList.getInvite());
        items.addAll(returnList.getFamily());
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int index) {
        if (index < 0 || index >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        return items.get(index);
    }

    @Override
    public void removeItem(int position) {
        removedItem = items.remove(position);
        removedPosition = position;
    }
}
