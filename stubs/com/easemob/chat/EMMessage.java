// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMMessage), which no registry serves.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One chat message: who sent it to whom, when, its body, attributes and send state.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat
    }

    public Direct direct;
    public Status status = Status.CREATE;
    public int progress;

    final Type type;
    String msgId;
    long msgTime;
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    boolean unread;
    int error;
    EMCallBack messageStatusCallback;
    private MessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    private EMMessage(Type type) {
        this.type = type;
    }

    /**
     * A new outgoing message from the logged-in user, with a fresh id and the current time.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    /**
     * Sets the user the message goes to.
     */
    public void setReceipt(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    /**
     * The error code of the last failed send or download, 0 when none failed.
     */
    public int getError() {
        return error;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public int getIntAttribute(String name, int defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * Told of the progress and the outcome of each later send or download of this message.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    /**
     * The copy that lands in the receiver's conversation: same id, time, body content and
     * attributes, received and unread.
     */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type);
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.unread = true;
        copy.body = body.copyForReceiver();
        copy.attributes.putAll(attributes);
        return copy;
    }
}
