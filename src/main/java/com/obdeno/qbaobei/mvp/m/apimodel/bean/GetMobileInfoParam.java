/*
 * Parameters for Center/Invite/getMobileInfo: a mobile number, a name and a uid, each wrapped in
 * UrlHolder. Nothing in this class checks that any of them is set before use.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetMobileInfoParam implements APIParam
{
	private UrlHolder mobile;
	private UrlHolder name;
	private UrlHolder uid;


	@Override
	public String getApiService()
	{
		return "Center/Invite/getMobileInfo";
	}

	public UrlHolder getMobile()
	{
		return mobile;
	}

	public UrlHolder getName()
	{
		return name;
	}

	public UrlHolder getUid()
	{
		return uid;
	}

	public void setMobile(UrlHolder mobile)
	{
		this.mobile = mobile;
	}

	public void setName(UrlHolder name)
	{
		this.name = name;
	}

	public void setUid(UrlHolder uid)
	{
		this.uid = uid;
	}

}
