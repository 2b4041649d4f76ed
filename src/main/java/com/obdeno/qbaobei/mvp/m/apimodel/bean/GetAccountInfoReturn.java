/*
 * Holds Mobile as a string and Password as an int. Both are plain fields that are set and read
 * without checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

// 获取帐号信息

public class GetAccountInfoReturn extends APIReturn {
    private String Mobile;
    private int Password;

    public String getMobile() {
        return this.Mobile;
    }

    public int getPassword() {
        return this.Password;
    }

    public void setMobile(String value) {
        this.Mobile = value;
    }

    public void setPassword(int value) {
        this.Password = value;
    }
}
