/*
 * Jump types identified by string codes: "0" to "10" for in-app actions, plus "100" and "101"; for
 * example, GOTO_WEB holds "101".
 */
package com.obdeno.qbaobei.chat;

public enum GotoType {
    NONE("0"),
    GOTO_INVITE_FATHER("1"),
    GOTO_INVITE_MOTHER("2"),
    GOTO_RECORD("3"),
    GOTO_CARMER("4"),
    GOTO_IVITED("5"),
    GOTO_ACCEPT("6"),
    GOTO_LIKE("7"),
    GOTO_HURRY("8"),
    GOTO_HAPPINESS("9"),
    GOTO_BABYHOME_NOTICE("10"),
    GOTO_APP("100"),
    GOTO_WEB("101");

    public final String code;
    GotoType(String code){
        this.code = code;
    }

}
