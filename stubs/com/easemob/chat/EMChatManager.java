// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMChatManager), which no registry serves.
// It talks to the in-process ChatServer instead of EaseMob's servers.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The chat client of this process: logs one user in at a time, keeps that user's conversations,
 * sends messages and fetches images. A message for the logged-in user, or one that waited while
 * its receiver was logged out, is announced by a broadcast (getNewMessageBroadcastAction, or
 * getCmdMessageBroadcastAction for commands) to this app's package, with the extras "msgid" and
 * "from", and for a command "action".
 */
public class EMChatManager {

    static final int ERROR_NOT_LOGGED_IN = 1;
    static final int ERROR_LOGIN = 2;
    static final int ERROR_FILE = 3;

    private static final EMChatManager instance = new EMChatManager();

    private volatile String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs userName in (in place of any user logged in before), with the newest page of each
     * conversation loaded, then announces the messages that reached the user while logged out.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (!ChatServer.getInstance().authenticate(userName, password)) {
            callback.onError(ERROR_LOGIN, "wrong user name or password");
            return;
        }
        currentUser = userName;
        ChatServer.getInstance().unloadOlder(userName);
        callback.onSuccess();
        announceUndelivered();
    }

    public void logout() {
        currentUser = null;
    }

    /**
     * The logged-in user's conversation with username, opened when there is none yet.
     */
    public EMConversation getConversation(String username) {
        return ChatServer.getInstance().conversation(currentUser, username);
    }

    /**
     * Uploads an image body first, keeps the message in the sender's conversation (commands are
     * not kept) and hands a copy to the receiver. The callback and the message's status callback
     * hear the outcome.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String user = currentUser;
        message.status = EMMessage.Status.INPROGRESS;
        message.error = 0;
        if (user == null) {
            fail(message, callback, ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        message.from = user;
        if (message.getBody() instanceof ImageMessageBody) {
            try {
                ChatServer.getInstance().upload(context(), message, (ImageMessageBody) message.getBody(), callback);
            } catch (IOException e) {
                fail(message, callback, ERROR_FILE, e.getMessage());
                return;
            }
        }
        if (message.type != EMMessage.Type.CMD) {
            getConversation(message.to).addMessage(message);
        }
        ChatServer.getInstance().deliver(message.copyForReceiver());
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
        if (message.messageStatusCallback != null) {
            message.messageStatusCallback.onSuccess();
        }
        if (user.equals(message.to)) {
            announceUndelivered();
        }
    }

    public boolean deleteConversation(String username) {
        return ChatServer.getInstance().removeConversation(currentUser, username);
    }

    /**
     * Removes every message of the conversation and keeps the conversation.
     */
    public boolean clearConversation(String username) {
        getConversation(username).clear();
        return true;
    }

    /**
     * Downloads a file the server holds, on its own thread. When the file has a share secret, the
     * header "share-secret" must carry it.
     */
    public void downloadFile(final String remoteUrl, final String localFilePath, final Map<String, String> headers,
                             final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String secret = ChatServer.getInstance().secretOf(remoteUrl);
                if (secret == null) {
                    callback.onError(ERROR_FILE, "no such file: " + remoteUrl);
                    return;
                }
                if (headers == null || !secret.equals(headers.get("share-secret"))) {
                    callback.onError(ERROR_FILE, "wrong share secret");
                    return;
                }
                try {
                    ChatServer.copy(new File(remoteUrl), new File(localFilePath), null, callback);
                    callback.onSuccess();
                } catch (IOException e) {
                    callback.onError(ERROR_FILE, e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Downloads, on its own thread, an image message's picture to its local file and its
     * thumbnail to PathUtil's image directory as "th" + the thumbnail's file name; the message's
     * status callback hears the outcome. Other messages have nothing to fetch.
     */
    public void asyncFetchMessage(final EMMessage message) {
        if (!(message.getBody() instanceof ImageMessageBody) || ((ImageMessageBody) message.getBody()).remoteUrl == null) {
            return;
        }
        final ImageMessageBody body = (ImageMessageBody) message.getBody();
        message.status = EMMessage.Status.INPROGRESS;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File thumbnail = new File(PathUtil.getInstance().getImagePath(), "th" + new File(body.thumbnailUrl).getName());
                    ChatServer.copy(new File(body.thumbnailUrl), thumbnail, null, null);
                    ChatServer.copy(new File(body.remoteUrl), new File(body.localUrl), message, null);
                } catch (IOException e) {
                    fail(message, null, ERROR_FILE, e.getMessage());
                    return;
                }
                message.status = EMMessage.Status.SUCCESS;
                if (message.messageStatusCallback != null) {
                    message.messageStatusCallback.onSuccess();
                }
            }
        }).start();
    }

    /**
     * Stores the nick on the logged-in user's account; false when no user is logged in.
     */
    public boolean updateCurrentUserNick(String nick) {
        String user = currentUser;
        if (user == null) {
            return false;
        }
        ChatServer.getInstance().setNick(user, nick);
        return true;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + context().getPackageName();
    }

    public String getCmdMessageBroadcastAction() {
        return "easemob.cmdmsg." + context().getPackageName();
    }

    private void announceUndelivered() {
        Context context = context();
        for (EMMessage message : ChatServer.getInstance().takeUndelivered(currentUser)) {
            boolean cmd = message.getBody() instanceof CmdMessageBody;
            Intent intent = new Intent(cmd ? getCmdMessageBroadcastAction() : getNewMessageBroadcastAction());
            intent.setPackage(context.getPackageName());
            intent.putExtra("msgid", message.getMsgId());
            intent.putExtra("from", message.from);
            if (cmd) {
                intent.putExtra("action", ((CmdMessageBody) message.getBody()).action);
            }
            context.sendBroadcast(intent);
        }
    }

    private static void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.status = EMMessage.Status.FAIL;
        message.error = code;
        if (callback != null) {
            callback.onError(code, error);
        }
        if (message.messageStatusCallback != null) {
            message.messageStatusCallback.onError(code, error);
        }
    }

    private static Context context() {
        return EMChat.getInstance().getAppContext();
    }
}
