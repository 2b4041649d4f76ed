/*
 * Parameters for Center/Invite/getInviteUrl with a single type value wrapped in UrlHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetInviteUrlParam implements APIParam
{
	private UrlHolder type;


	@Override
	public String getApiService()
	{
		return "Center/Invite/getInviteUrl";
	}

	public UrlHolder getType()
	{
		return type;
	}

	public void setType(UrlHolder type)
	{
		this.type = type;
	}

}
