/*
 * A response holding only a FamilyBaby list of BabyInfo, the same field that GetMyBabyListReturn
 * carries alongside MyBaby.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import java.util.List;

public class GetMyFamilyBabyReturn extends APIReturn
{
	private List<BabyInfo> FamilyBaby;


	public List<BabyInfo> getFamilyBaby()
	{
		return FamilyBaby;
	}

	public void setFamilyBaby(List<BabyInfo> familyBaby)
	{
		this.FamilyBaby = familyBaby;
	}

}
