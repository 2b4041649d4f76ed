/*
 * A data holder for one person's details, that person's babies and a Relation. Info and Baby both
 * point to a nested Gender object that holds an id and a name as strings. All three nested classes
 * are inner (non-static) classes, so creating one directly needs an enclosing
 * GetFamilyFriendInfoReturn instance. Every getter returns the stored reference, and each field
 * stays null until its setter is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;

import java.util.List;

public class GetFamilyFriendInfoReturn
{
	/**
	 * Info describes the person. Its UserId is a String, while GetInviteInfoReturn stores UserId
	 * as an int.
	 */
	public class Info
	{
		private String Avatar;
		/**
		 * The field is named Gender, like its type. Java keeps type names and variable names
		 * apart, so this declaration and getGender's return type still refer to the nested Gender
		 * class.
		 */
		private Gender Gender;
		private String Hx;
		private String NickName;
		private String Sign;
		private String UserId;
		private String UserName;


		public String getAvatar()
		{
			return Avatar;
		}

		public Gender getGender()
		{
			return Gender;
		}

		public String getHx()
		{
			return Hx;
		}

		public String getNickName()
		{
			return NickName;
		}

		public String getSign()
		{
			return Sign;
		}

		public String getUserId()
		{
			return UserId;
		}

		public String getUserName()
		{
			return UserName;
		}

		public void setAvatar(String avatar)
		{
			this.Avatar = avatar;
		}

		public void setGender(Gender gender)
		{
			this.Gender = gender;
		}

		public void setHx(String hx)
		{
			this.Hx = hx;
		}

		public void setNickName(String nickName)
		{
			this.NickName = nickName;
		}

		public void setSign(String sign)
		{
			this.Sign = sign;
		}

		public void setUserId(String userId)
		{
			this.UserId = userId;
		}

		public void setUserName(String userName)
		{
			this.UserName = userName;
		}

	}

	public class Gender
	{
		private String GenderId;
		private String GenderName;


		public String getGenderId()
		{
			return GenderId;
		}

		public String getGenderName()
		{
			return GenderName;
		}

		public void setGenderId(String genderId)
		{
			this.GenderId = genderId;
		}

		public void setGenderName(String genderName)
		{
			this.GenderName = genderName;
		}

	}

	/**
	 * GetInviteInfoReturn also uses Baby for its Babys list, so a change to these fields affects
	 * both responses.
	 */
	public class Baby
	{
		private String Avatar;
		private String BabyId;
		private String BabyName;
		private String Cover;
		private Gender Gender;


		public String getAvatar()
		{
			return Avatar;
		}

		public String getBabyId()
		{
			return BabyId;
		}

		public String getBabyName()
		{
			return BabyName;
		}

		public String getCover()
		{
			return Cover;
		}

		public Gender getGender()
		{
			return Gender;
		}

		public void setAvatar(String avatar)
		{
			this.Avatar = avatar;
		}

		public void setBabyId(String babyId)
		{
			this.BabyId = babyId;
		}

		public void setBabyName(String babyName)
		{
			this.BabyName = babyName;
		}

		public void setCover(String cover)
		{
			this.Cover = cover;
		}

		public void setGender(Gender gender)
		{
			this.Gender = gender;
		}

	}

	/**
	 * The field is spelled Babys, but its accessors are getBabies and setBabies. getBabies hands
	 * back this same list object.
	 */
	private List<Baby> Babys;

	private Info Info;

	private Relation Relation;


	public List<Baby> getBabies()
	{
		return Babys;
	}

	public Info getInfo()
	{
		return Info;
	}

	public Relation getRelation()
	{
		return Relation;
	}

	public void setBabies(List<Baby> babies)
	{
		this.Babys = babies;
	}

	public void setInfo(Info info)
	{
		this.Info = info;
	}

	public void setRelation(Relation relation)
	{
		this.Relation = relation;
	}

}
