/*
 * Parameters for Center/Baby/getMyFamily with one user id in UrlHolder. It differs from
 * GetMyBabyListParam only in its service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetMyFamilyParam implements APIParam
{
	private UrlHolder userid;


	@Override
	public String getApiService()
	{
		return "Center/Baby/getMyFamily";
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
