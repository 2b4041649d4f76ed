/*
 * A parameterless request whose only content is the service path Discover/Index/getModList.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetModListParam implements APIParam
{
	@Override
	public String getApiService()
	{
		return "Discover/Index/getModList";
	}

}
