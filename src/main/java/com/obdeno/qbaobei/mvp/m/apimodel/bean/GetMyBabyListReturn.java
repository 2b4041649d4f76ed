/*
 * A response that keeps BabyInfo entries in two separate lists, MyBaby and FamilyBaby. The getters
 * return the stored lists, and either list stays null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import java.util.List;

public class GetMyBabyListReturn extends APIReturn
{
	private List<BabyInfo> FamilyBaby;
	private List<BabyInfo> MyBaby;


	public List<BabyInfo> getFamilyBaby()
	{
		return FamilyBaby;
	}

	public List<BabyInfo> getMyBaby()
	{
		return MyBaby;
	}

	public void setFamilyBaby(List<BabyInfo> familyBaby)
	{
		this.FamilyBaby = familyBaby;
	}

	public void setMyBaby(List<BabyInfo> myBaby)
	{
		this.MyBaby = myBaby;
	}

}
