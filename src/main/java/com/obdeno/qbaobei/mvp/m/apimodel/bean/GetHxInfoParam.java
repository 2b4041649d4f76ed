/*
 * A parameterless request whose only content is the service path Passport/User/getHxInfo.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetHxInfoParam implements APIParam
{
	@Override
	public String getApiService()
	{
		return "Passport/User/getHxInfo";
	}

}
