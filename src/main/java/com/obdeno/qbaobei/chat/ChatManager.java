/*
 * Wraps the chat SDK's global chat manager behind a lazily created singleton, giving screens one
 * place to build, send, load and clear messages of a one-to-one conversation keyed by the
 * receiver's id. Most methods first check that the SDK client is logged in; if it is not, they log
 * an error and return null, zero, false or nothing, so callers must handle those empty results.
 * The builder methods only create and tag an EMMessage, and sending is a separate step.
 * sendToConversation and resendMessage store the message in its conversation before handing it to
 * the SDK, while sendMessage2 only sends it.
 */
package com.obdeno.qbaobei.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.io.File;
import java.util.List;

public class ChatManager {

    private static ChatManager instance = null;

    private ChatManager() {

    }

    /**
     * Synchronized so that two threads calling it at once cannot each create an instance; the
     * first call creates the instance and later calls reuse it.
     */
    public synchronized static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 判断EMChat client是都已经登录
     */
    public boolean isLoggedIn2() {
        return EMChat.getInstance().isLoggedIn();
    }


    /**
     * Builds an outgoing single-chat image message for the file at path and asks the SDK to send
     * the original image. Returns null when not logged in. The nick and edu values are attached as
     * user_nick and user_head only when non-empty, so receivers must cope with either attribute
     * being absent.
     */
    public EMMessage createImageMessage(String receiver, String path, String nick, String edu) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setChatType(EMMessage.ChatType.Chat);
        ImageMessageBody body = new ImageMessageBody(new File(path));
        body.setSendOriginalImage(true);
        message.addBody(body);
        message.setReceipt(receiver);
        if (!TextUtils.isEmpty(nick)) {
            message.setAttribute("user_nick", nick + "");
        }
        if (!TextUtils.isEmpty(edu)) {
            message.setAttribute("user_head", edu + "");
        }
        return message;
    }

    /**
     * Same steps as createImageMessage but with a text body holding content; the message is only
     * built, not stored or sent.
     */
    public EMMessage createTextMessage(String receiver, String content, String nick, String edu) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        TextMessageBody txtBody = new TextMessageBody(content);
        message.addBody(txtBody);
        message.setReceipt(receiver);
        if (!TextUtils.isEmpty(nick)) {
            message.setAttribute("user_nick", nick + "");
        }
        if (!TextUtils.isEmpty(edu)) {
            message.setAttribute("user_head", edu + "");
        }
        return message;
    }

    /**
     * Only builds a command message carrying the cmd string and returns it; nothing is sent here,
     * and no nick or head attributes are added.
     */
    public EMMessage sendCmdMessage(String receiver, String cmd) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setChatType(EMMessage.ChatType.Chat);
        CmdMessageBody body = new CmdMessageBody(cmd);
        message.setReceipt(receiver);
        message.addBody(body);
        return message;
    }

    /**
     * Adds the message to the receiver's conversation before sending, so the local history holds
     * it from the start. No login check is made here; the public callers make it.
     */
    public void saveAndSend(String receiver, EMMessage message, EMCallBack callback) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, callback);
    }


    /**
     * Returns null both when not logged in and when the SDK's conversation has no last message.
     */
    public EMMessage getLastMessage2(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        return conversation.getLastMessage();
    }


    /**
     * Returns 0 both when not logged in and when nothing is unread, so callers cannot tell the two
     * cases apart.
     */
    public int getUnreadCount(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return 0;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        return conversation.getUnreadMsgCount();
    }


    public List<EMMessage> getAllMessages2(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        return conversation.getAllMessages();
    }

    /**
     * Pages messages from the local database through the SDK, with lastMsgId as the starting point
     * and specify as the page size; returns null when not logged in.
     */
    public List<EMMessage> loadMessages(String receiver, String lastMsgId, int specify) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return null;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        return conversation.loadMoreMsgFromDB(lastMsgId, specify);
    }


    public void markAllRead(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        conversation.markAllMessagesAsRead();
    }


    public void sendToConversation(String receiver, EMMessage message, EMCallBack callback) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        saveAndSend(receiver, message, callback);
    }

    /**
     * Removes the old copy by message id, then re-adds and sends the same object, so the
     * conversation holds it once rather than twice. Any exception is printed and swallowed, and
     * the caller gets no error back from this method.
     */
    public void resendMessage(String receiver, EMMessage message, EMCallBack callback) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        try {
            conversation.removeMessage(message.getMsgId());
            saveAndSend(receiver, message, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing and deleting both go straight to the SDK by receiver id and do nothing when not
     * logged in.
     */
    public void clearConversation2(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        EMChatManager.getInstance().clearConversation(receiver);
    }

    public void deleteConversation2(String receiver) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        EMChatManager.getInstance().deleteConversation(receiver);
    }

    /**
     * Sends without adding the message to any conversation, unlike sendToConversation.
     */
    public void sendMessage2(EMMessage message, EMCallBack callback) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        EMChatManager.getInstance().sendMessage(message, callback);
    }

    /**
     * Runs the same steps as sendToConversation; this method itself has no retry loop.
     */
    public void sendToConversationWithRetry(String receiver, EMMessage message, EMCallBack callback) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return;
        }
        saveAndSend(receiver, message, callback);
    }

    /**
     * Uses the stored chat account and password. If either is empty it returns silently and the
     * callback is never invoked, so a caller waiting on it gets no answer.
     */
    public void login2(EMCallBack callback) {
        if (TextUtils.isEmpty(UserPrefs.getHxUser()) || TextUtils.isEmpty(UserPrefs.getHxPwd())) {
            return;
        }
        EMChatManager.getInstance().login(UserPrefs.getHxUser(), UserPrefs.getHxPwd(), callback);
    }


    /**
     * Returns false when not logged in; otherwise it returns whatever the SDK reports for the nick
     * update.
     */
    public boolean updateNick(String nick) {
        if (!isLoggedIn2()) {
            Logger.logError("没有登录");
            return false;
        }
        return EMChatManager.getInstance().updateCurrentUserNick(nick);
    }


}
