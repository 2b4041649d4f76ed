/*
 * Chat allow flag stored as an int: 0 for ALLOW_NOT and 1 for ALLOW.
 */
package com.obdeno.qbaobei.chat;

public enum  ChatPermission {
    ALLOW_NOT(0),ALLOW(1);
    public final int value;
    ChatPermission(int value){
        this.value = value;
    }

}
