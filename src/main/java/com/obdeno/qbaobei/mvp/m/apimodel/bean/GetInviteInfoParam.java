/*
 * Parameters for Family/Index/getInviteInfo carrying one UrlHolder, fuid. It can be set, but this
 * class has no getter for it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetInviteInfoParam implements APIParam
{
	private UrlHolder fuid;

	@Override
	public String getApiService()
	{
		return "Family/Index/getInviteInfo";
	}

	public void setFuid(UrlHolder fuid)
	{
		this.fuid = fuid;
	}

}
