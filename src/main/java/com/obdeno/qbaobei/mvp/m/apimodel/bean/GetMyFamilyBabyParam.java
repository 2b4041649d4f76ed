/*
 * A parameterless request whose only content is the service path Center/Baby/getMyFamilyBaby.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetMyFamilyBabyParam implements APIParam
{
	@Override
	public String getApiService()
	{
		return "Center/Baby/getMyFamilyBaby";
	}

}
