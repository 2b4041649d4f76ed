/*
 * Response model for a code login: an Auth string, a user id and nickname, a SkipAddBaby int, and
 * an Hx object holding a User and a Pwd string.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class LoginByCodeReturn extends APIReturn {

    private String Auth;
    /**
     * UserId is a String here, while GetUserInfoReturn and the other beans keep user ids as int.
     */
    private String UserId;
    private String UserNick;
    /**
     * Public, unlike the other fields, so it can be read or replaced directly as well as through
     * getHx and setHx.
     */
    public Hx Hx;
    private int SkipAddBaby;

    public String getAuth() {
        return Auth;
    }

    public LoginByCodeReturn.Hx getHx() {
        return Hx;
    }

    public int getSkipAddBaby() {
        return SkipAddBaby;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }

    public void setHx(Hx hx) {
        Hx = hx;
    }

    public void setSkipAddBaby(int skipAddBaby) {
        SkipAddBaby = skipAddBaby;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public class Hx {

        private String Pwd;
        private String User;

        public String getPwd() {
            return Pwd;
        }

        public String getUser() {
            return User;
        }

        public void setPwd(String pwd) {
            Pwd = pwd;
        }

        public void setUser(String user) {
            User = user;
        }
    }
}
