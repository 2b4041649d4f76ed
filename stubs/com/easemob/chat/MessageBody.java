// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.MessageBody), which no registry serves.
package com.easemob.chat;

/**
 * Content of one message: text, image or command.
 */
public abstract class MessageBody {

    /**
     * The body the receiver's copy of the message carries.
     */
    abstract MessageBody copyForReceiver();
}
