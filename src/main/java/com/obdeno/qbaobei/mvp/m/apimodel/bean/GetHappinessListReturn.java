/*
 * A response for a happiness ranking with three parts that share the babyItem shape: a full List,
 * a separate MyBaby list and a single Info entry. Each babyItem holds names and image URLs as
 * strings, and BabyId, Gender, HappinessNum, IsMyBaby and Rank as ints. Percent is a string. The
 * getters return the stored lists themselves, so changes made through them alter this object.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.ArrayList;

public class GetHappinessListReturn extends APIReturn
{
	/**
	 * A non-static inner class. Unlike GetFamilyFriendInfoReturn.Gender, gender here is a plain
	 * int, which defaults to 0 when unset.
	 */
	public class babyItem
	{
		private String AvatarUrl;
		private int BabyId;
		private String BabyName;
		private String CoverUrl;
		private int Gender;
		private int HappinessNum;
		private int IsMyBaby;
		/**
		 * Percent is kept as text, so any arithmetic on it needs parsing first.
		 */
		private String Percent;
		private int Rank;

		public String getAvatarUrl()
		{
			return this.AvatarUrl;
		}

		public int getBabyId()
		{
			return this.BabyId;
		}

		public String getBabyName()
		{
			return this.BabyName;
		}

		public String getCoverUrl()
		{
			return this.CoverUrl;
		}

		public int getGender()
		{
			return this.Gender;
		}

		public int getHappinessNum()
		{
			return this.HappinessNum;
		}

		public int getIsMyBaby()
		{
			return this.IsMyBaby;
		}

		public String getPercent()
		{
			return this.Percent;
		}

		public int getRank()
		{
			return this.Rank;
		}

		public void setAvatarUrl(String avatarUrl)
		{
			this.AvatarUrl = avatarUrl;
		}

		public void setBabyId(int babyId)
		{
			this.BabyId = babyId;
		}

		public void setBabyName(String babyName)
		{
			this.BabyName = babyName;
		}

		public void setCoverUrl(String coverUrl)
		{
			this.CoverUrl = coverUrl;
		}

		public void setGender(int gender)
		{
			this.Gender = gender;
		}

		public void setHappinessNum(int happinessNum)
		{
			this.HappinessNum = happinessNum;
		}

		public void setIsMyBaby(int isMyBaby)
		{
			this.IsMyBaby = isMyBaby;
		}

		public void setPercent(String percent)
		{
			this.Percent = percent;
		}

		public void setRank(int rank)
		{
			this.Rank = rank;
		}
	}

	/**
	 * List, MyBaby and Info are independent fields, and nothing here links Info to an entry in
	 * either list. Each stays null until its setter is called.
	 */
	private ArrayList<babyItem> List;
	private ArrayList<babyItem> MyBaby;
	private babyItem Info;
	

	public babyItem getInfo()
	{
		return this.Info;
	}

	public ArrayList<babyItem> getList()
	{
		return this.List;
	}

	public ArrayList<babyItem> getMyBaby()
	{
		return this.MyBaby;
	}

	public void setInfo(babyItem info)
	{
		this.Info = info;
	}

	public void setList(ArrayList<babyItem> list)
	{
		this.List = list;
	}

	public void setMyBaby(ArrayList<babyItem> myBaby)
	{
		this.MyBaby = myBaby;
	}

}
