/*
 * Message kinds with int values from TXT at 1 to RECORD at 5.
 */
package com.obdeno.qbaobei.chat;

public enum  MessageType {
    TXT(1),
    IMG(2),
    URL(3),
    VIDEO(4),
    RECORD(5);
    public final int value;

    MessageType(int value){
        this.value = value;
    }
}
