/*
 * A response holding a list of Item rows. Each row pairs an int relation id and relation name with
 * an int user id and nickname. Item is a non-static inner class, so constructing one needs an
 * enclosing instance.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetFamilyListWithBabyReturn extends APIReturn
{
	public class Item
	{
		private int RelationId;
		private String RelationName;
		private int UserId;
		private String UserNick;


		public int getRelationId()
		{
			return RelationId;
		}

		public String getRelationName()
		{
			return RelationName;
		}

		public int getUserId()
		{
			return UserId;
		}

		public String getUserNick()
		{
			return UserNick;
		}

		public void setRelationId(int relationId)
		{
			this.RelationId = relationId;
		}

		public void setRelationName(String relationName)
		{
			this.RelationName = relationName;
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


	/**
	 * The field is named List, like java.util.List, and in type positions Java still resolves List
	 * to the interface. getList returns this same list, not a copy.
	 */
	private List<Item> List;


	public List<GetFamilyListWithBabyReturn.Item> getList()
	{
		return this.List;
	}

	public void setList(List<GetFamilyListWithBabyReturn.Item> list)
	{
		this.List = list;
	}



}
