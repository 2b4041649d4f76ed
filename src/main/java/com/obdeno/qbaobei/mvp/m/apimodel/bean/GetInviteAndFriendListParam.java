/*
 * A parameterless request whose only content is the service path
 * Family/Index/getInviteAndFriendList.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetInviteAndFriendListParam implements APIParam
{
	@Override
	public String getApiService()
	{
		return "Family/Index/getInviteAndFriendList";
	}

}
