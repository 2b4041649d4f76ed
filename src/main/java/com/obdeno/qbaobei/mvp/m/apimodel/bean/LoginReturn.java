/*
 * Holds the result of the login call on top of what APIReturn supplies: an Auth string, a String
 * user id, a nickname and a nested Hx object with a User and a Pwd string. Every member is a plain
 * getter or setter with no checks, so any field stays null until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/*
登陆接口
*/
public class LoginReturn extends APIReturn
{
    private String Auth;
    private Hx Hx;
    private String UserId;
    private String UserNick;

    public String getAuth() { return Auth; }

    public LoginReturn.Hx getHx() { return Hx; }

    public String getUserId() { return UserId; }

    public String getUserNick() { return UserNick; }

    public void setAuth(String auth) { Auth = auth; }

    public void setHx(LoginReturn.Hx paramHx) { Hx = paramHx; }

    public void setUserId(String paramString) { UserId = paramString; }

    public void setUserNick(String paramString) { UserNick = paramString; }

    /**
     * Non-static inner class, so code outside needs an existing LoginReturn to create one, as
     * outer.new Hx(); both fields start null.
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
