/*
 * Holds the result of changing the mobile number: an Auth string, an int user id, a nickname and a
 * nested Hx with User and Pwd strings. It does not extend APIReturn, and unlike LoginReturn, whose
 * fields otherwise match, it stores the user id as an int.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class ModifyMobileReturn
{
    private String Auth;
    private Hx Hx;
    private int UserId;
    private String UserNick;

    public String getAuth() { return Auth; }

    public ModifyMobileReturn.Hx getHx() { return Hx; }

    public int getUserId() { return UserId; }

    public String getUserNick() { return UserNick; }

    public void setAuth(String auth) { Auth = auth; }

    public void setHx(ModifyMobileReturn.Hx paramHx) { Hx = paramHx; }

    public void setUserId(int userId) { UserId = userId; }

    public void setUserNick(String paramString) { UserNick = paramString; }

    /**
     * Non-static inner class, so constructing one needs an enclosing ModifyMobileReturn instance.
     */
    public class Hx
    {
        private String Pwd;
        private String User;

        public Hx() { }

        public String getPwd() { return Pwd; }

        public String getUser() { return User; }

        public void setPwd(String paramString) { Pwd = paramString; }

        public void setUser(String paramString) { User = paramString; }
    }
}
