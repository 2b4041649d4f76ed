// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMConversation), which no registry serves.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's conversation with one other user: every message kept for it, oldest first, of which
 * the newest ones are loaded (getAllMessages); older ones are loaded page by page
 * (loadMoreMsgFromDB).
 */
public class EMConversation {

    /**
     * How many of the newest messages a conversation starts with loaded.
     */
    static final int PAGE_SIZE = 20;

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int loadedCount = PAGE_SIZE;

    EMConversation() {
    }

    /**
     * The loaded messages, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        int from = Math.max(0, messages.size() - loadedCount);
        return new ArrayList<EMMessage>(messages.subList(from, messages.size()));
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /**
     * Loads up to pageSize messages older than the one with startMsgId and returns them, oldest
     * first; empty when there are none or the id is not in the conversation.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<EMMessage>();
        }
        int start = Math.max(0, end - pageSize);
        loadedCount = Math.max(loadedCount, messages.size() - start);
        return new ArrayList<EMMessage>(messages.subList(start, end));
    }

    /**
     * Appends the message as the newest, unless a message with its id is already kept.
     */
    public synchronized void addMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) < 0) {
            messages.add(message);
            loadedCount++;
        }
    }

    public synchronized void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            messages.remove(index);
        }
    }

    /**
     * Back to only the newest page loaded, as when the owner logs in.
     */
    synchronized void unloadOlder() {
        loadedCount = PAGE_SIZE;
    }

    synchronized void clear() {
        messages.clear();
        loadedCount = PAGE_SIZE;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
