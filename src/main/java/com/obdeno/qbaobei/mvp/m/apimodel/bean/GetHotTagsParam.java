/*
 * A parameterless request whose only content is the service path Center/Baby/getHotTags.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetHotTagsParam implements APIParam
{
	@Override
	public String getApiService()
	{
		return "Center/Baby/getHotTags";
	}

}
