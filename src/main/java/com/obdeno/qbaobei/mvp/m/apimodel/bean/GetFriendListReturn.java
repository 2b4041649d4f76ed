/*
 * Friend-list response holding a GetAllNumReturn notice and a list of GetBabysReturn.BabyItem
 * entries; both are null until set, and the list is stored as given.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.ArrayList;

public class GetFriendListReturn extends APIReturn{
	private GetAllNumReturn Notice;
	private ArrayList<GetBabysReturn.BabyItem> Babys;

	public ArrayList<GetBabysReturn.BabyItem> getBabys() {
		return Babys;
	}

	public GetAllNumReturn getNotice() {
		return Notice;
	}

	public void setBabys(ArrayList<GetBabysReturn.BabyItem> babys) {
		Babys = babys;
	}

	public void setNotice(GetAllNumReturn notice) {
		Notice = notice;
	}	
	
}
