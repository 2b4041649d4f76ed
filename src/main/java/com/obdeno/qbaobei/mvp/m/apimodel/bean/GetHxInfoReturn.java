/*
 * A response holding two strings, User and Pwd. Each getter returns exactly what its setter
 * stored.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetHxInfoReturn extends APIReturn
{
	private String Pwd;
	private String User;


	public String getPwd()
	{
		return Pwd;
	}

	public String getUser()
	{
		return User;
	}

	public void setPwd(String pwd)
	{
		this.Pwd = pwd;
	}

	public void setUser(String user)
	{
		this.User = user;
	}

}
