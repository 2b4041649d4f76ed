/*
 * A response with two separate ChatItem lists, Family and Invite. The getters hand back the stored
 * lists themselves, and each list is null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

import java.util.List;

public class GetInviteAndFriendListReturn extends APIReturn
{
	private List<ChatItem> Family;
	private List<ChatItem> Invite;


	public List<ChatItem> getFamily()
	{
		return Family;
	}

	public List<ChatItem> getInvite()
	{
		return Invite;
	}

	public void setFamily(List<ChatItem> family)
	{
		this.Family = family;
	}

	public void setInvite(List<ChatItem> invite)
	{
		this.Invite = invite;
	}

}
