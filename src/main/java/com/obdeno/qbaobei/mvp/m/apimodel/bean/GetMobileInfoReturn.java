/*
 * A response describing one contact: Mobile and Name, account fields such as UserId, Avatar,
 * NickName and UserNick, a relation id and name, and IsFriend, IsInvited and Type as ints. Each
 * field is a plain value with a matching getter and setter. The ints default to 0 and the strings
 * to null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetMobileInfoReturn extends APIReturn
{
	private String Avatar;
	private int IsFriend;
	private int IsInvited;
	private String Mobile;
	/**
	 * Name, NickName and UserNick are three separate strings. Nothing here copies one into
	 * another, so each must be read through its own getter.
	 */
	private String Name;
	private String NickName;
	private int RelationId;
	private String RelationName;
	private int Type;
	/**
	 * UserId is a String here, while GetInviteInfoReturn stores it as an int.
	 */
	private String UserId;
	private String UserNick;


	public String getAvatar()
	{
		return Avatar;
	}

	public int getIsFriend()
	{
		return IsFriend;
	}

	public int getIsInvited()
	{
		return IsInvited;
	}

	public String getMobile()
	{
		return Mobile;
	}

	public String getName()
	{
		return Name;
	}

	public String getNickName()
	{
		return NickName;
	}

	public int getRelationId()
	{
		return RelationId;
	}

	public String getRelationName()
	{
		return RelationName;
	}

	public int getType()
	{
		return Type;
	}

	public String getUserId()
	{
		return UserId;
	}

	public String getUserNick()
	{
		return UserNick;
	}

	public void setAvatar(String avatar)
	{
		this.Avatar = avatar;
	}

	public void setIsFriend(int isFriend)
	{
		this.IsFriend = isFriend;
	}

	public void setIsInvited(int isInvited)
	{
		this.IsInvited = isInvited;
	}

	public void setMobile(String mobile)
	{
		this.Mobile = mobile;
	}

	public void setName(String name)
	{
		this.Name = name;
	}

	public void setNickName(String nickName)
	{
		this.NickName = nickName;
	}

	public void setRelationId(int relationId)
	{
		this.RelationId = relationId;
	}

	public void setRelationName(String relationName)
	{
		this.RelationName = relationName;
	}

	public void setType(int type)
	{
		this.Type = type;
	}

	public void setUserId(String userId)
	{
		this.UserId = userId;
	}

	public void setUserNick(String userNick)
	{
		this.UserNick = userNick;
	}

}
