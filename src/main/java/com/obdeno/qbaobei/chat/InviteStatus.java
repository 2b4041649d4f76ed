/*
 * Invite states with int codes 0 to 4, plus HEADER at 100.
 */
package com.obdeno.qbaobei.chat;

/**
 * 邀请状态
 */
public enum InviteStatus {

    UNINVITE_UNREGISTERED(0),

    UNINVITE_REGISTERED(1),

    INVITE_UNREGISTERED(2),

    INVITE_REGISTERED(3),

    FRIENDED(4),

    HEADER(100);

    public final int code;
    InviteStatus(int code) {
        this.code = code;
    }

}
