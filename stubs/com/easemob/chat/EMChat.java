// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMChat), which no registry serves.
package com.easemob.chat;

import android.content.Context;

/**
 * Entry of the chat client: holds the application context (for broadcasts and files) and tells
 * whether a user is logged in.
 */
public class EMChat {

    private static final EMChat instance = new EMChat();

    private Context appContext;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * Must run once at application start, before any other chat call.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
