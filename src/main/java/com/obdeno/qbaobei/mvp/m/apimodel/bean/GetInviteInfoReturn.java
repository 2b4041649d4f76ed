/*
 * A response describing one user: avatar, nickname, user id, relation id and name, reminder text,
 * gender and IsFriend as ints, plus a list of babies. The int fields default to 0 and the object
 * fields to null until their setters run.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.ArrayList;

public class GetInviteInfoReturn extends APIReturn
{
	private String Avatar;
	/**
	 * This reuses GetFamilyFriendInfoReturn.Baby, so each baby carries a Gender object, even
	 * though this class stores its own gender as an int.
	 */
	private ArrayList<GetFamilyFriendInfoReturn.Baby> Babys;
	private int Gender;
	private int IsFriend;
	private int RelationId;
	private String RelationName;
	private String Reminder;
	/**
	 * UserId is an int here but a String in GetFamilyFriendInfoReturn.Info and
	 * GetMobileInfoReturn, so comparing ids across these responses needs a conversion.
	 */
	private int UserId;
	private String UserNick;


	public String getAvatar()
	{
		return Avatar;
	}

	public ArrayList<GetFamilyFriendInfoReturn.Baby> getBabys()
	{
		return Babys;
	}

	public int getGender()
	{
		return Gender;
	}

	public int getIsFriend()
	{
		return IsFriend;
	}

	public int getRelationId()
	{
		return RelationId;
	}

	public String getRelationName()
	{
		return RelationName;
	}

	public String getReminder()
	{
		return Reminder;
	}

	public int getUserId()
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

	public void setBabys(ArrayList<GetFamilyFriendInfoReturn.Baby> babys)
	{
		this.Babys = babys;
	}

	public void setGender(int gender)
	{
		this.Gender = gender;
	}

	public void setIsFriend(int isFriend)
	{
		this.IsFriend = isFriend;
	}

	public void setRelationId(int relationId)
	{
		this.RelationId = relationId;
	}

	public void setRelationName(String relationName)
	{
		this.RelationName = relationName;
	}

	public void setReminder(String reminder)
	{
		this.Reminder = reminder;
	}

	public void setUserId(int userId)
	{
		this.UserId = userId;
	}

	public void setUserNick(String userNick)
	{
		this.UserNick = userNick;
	}

}
