/*
 * Request for the "Center/Invite/sendAddressList2" endpoint, holding an address_list value,
 * mobiles and names arrays, and a type, each wrapped in NameHolder. The setters store the array
 * references as passed, so later edits to a caller's array show through the getters.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/**
 * 推荐好友  API param
 *
 */

public class SendRecommendParam implements APIParam{
	private NameHolder address_list;
	private NameHolder[] mobiles;//字符串数组
	private NameHolder[] names;//字符串数组
	private NameHolder type;

	public NameHolder getAddress_list() {
		return address_list;
	}

	@Override
	public String getApiService() {
		return "Center/Invite/sendAddressList2";
	}

	public NameHolder[] getMobiles() {
		return mobiles;
	}

	public NameHolder[] getNames() {
		return names;
	}

	public NameHolder getType() {
		return type;
	}

	public void setAddress_list(NameHolder address_list) {
		this.address_list = address_list;
	}

	public void setMobiles(NameHolder[] mobiles) {
		this.mobiles = mobiles;
	}

	public void setNames(NameHolder[] names) {
		this.names = names;
	}

	public void setType(NameHolder type) {
		this.type = type;
	}
	
	
}
