/*
 * Response holding an Hx string and an integer UserId, which read null and 0 until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class AcceptInviteReturn extends APIReturn {
    /**
     * Under Gson's default naming in toString, these capitalized field names are the JSON keys.
     */
    private String Hx;
    private int UserId;

    public String getHx() {
        return Hx;
    }

    public int getUserId() {
        return UserId;
    }

    public void setHx(String hx) {
        Hx = hx;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
