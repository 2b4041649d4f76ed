/*
 * Orders ChatItem objects by lastChatTime, newest first: 200 comes before 100, and equal times
 * compare as 0. compare casts both arguments, so any value that is not a ChatItem throws
 * ClassCastException.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

import java.util.Comparator;

public class ChatTimeComparator implements Comparator {
    final ChatListProvider owner;
    public ChatTimeComparator(ChatListProvider owner) {
        this.owner = owner;
    }

    public int compareLastChatTime(ChatItem o1, ChatItem o2) {
        if (o1.getLastChatTime() < o2.getLastChatTime()) {
            return 1;
        }
        return (o1.getLastChatTime() > o2.getLastChatTime())? -1 : 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLastChatTime((ChatItem) lhs, (ChatItem) rhs);
    }
}
