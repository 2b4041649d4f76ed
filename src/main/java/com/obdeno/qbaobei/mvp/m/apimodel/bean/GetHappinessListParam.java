/*
 * Parameters for Center/Happiness/happinessList with a single type value. As in
 * GetHappinessHistoryParam, the field has package access.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetHappinessListParam implements APIParam
{
	UrlHolder type;
	
	@Override
	public String getApiService()
	{
		return "Center/Happiness/happinessList";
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
