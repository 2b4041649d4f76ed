/*
 * Share type codes as strings; the single SHARE constant holds "1".
 */
package com.obdeno.qbaobei.chat;

public enum ShareType {
    SHARE("1");

    public String value;

    private ShareType(String type) {
        value = type;
    }
}
