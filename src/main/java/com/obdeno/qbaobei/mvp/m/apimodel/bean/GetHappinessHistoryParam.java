/*
 * Parameters for Center/Happiness/historyHappinessList: a date and a type, each wrapped in
 * UrlHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetHappinessHistoryParam implements APIParam
{
	/**
	 * Both fields have package access, so classes in this package can read them without the
	 * getters.
	 */
	UrlHolder date;

	UrlHolder type;
	
	@Override
	public String getApiService()
	{
		return "Center/Happiness/historyHappinessList";
	}

	public UrlHolder getDate()
	{
		return date;
	}

	public UrlHolder getType()
	{
		return type;
	}

	public void setDate(UrlHolder date)
	{
		this.date = date;
	}

	public void setType(UrlHolder type)
	{
		this.type = type;
	}

}
