/*
 * Request parameters for the service path Home/Index/getFamilyList, carrying a single baby id
 * wrapped in UrlHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetFamilyListWithBabyParam implements APIParam
{
	private UrlHolder babyid;


	@Override
	public String getApiService()
	{
		return "Home/Index/getFamilyList";
	}

	public UrlHolder getBabyid()
	{
		return babyid;
	}

	public void setBabyid(UrlHolder babyid)
	{
		this.babyid = babyid;
	}

}
