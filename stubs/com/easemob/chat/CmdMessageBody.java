// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.CmdMessageBody), which no registry serves.
package com.easemob.chat;

/**
 * A command for the receiving client (for example "delete"); it is broadcast to the receiver and
 * not kept in a conversation.
 */
public class CmdMessageBody extends MessageBody {

    final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    MessageBody copyForReceiver() {
        return this;
    }
}
