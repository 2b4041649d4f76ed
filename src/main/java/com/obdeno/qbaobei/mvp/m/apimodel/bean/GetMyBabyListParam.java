/*
 * Parameters for Center/Baby/getMyBabyList with one user id wrapped in UrlHolder, the same shape
 * as GetMyFamilyParam.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetMyBabyListParam implements APIParam
{
	private UrlHolder userid;


	@Override
	public String getApiService()
	{
		return "Center/Baby/getMyBabyList";
	}

	public UrlHolder getUserid()
	{
		return userid;
	}

	public void setUserid(UrlHolder userid)
	{
		this.userid = userid;
	}

}
