package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.StringParam;

/**
 * 推荐好友  API param
 *
 */

public class SendRecommendParam implements APIParam{
	/**
	 * The arrays are stored as given, not copied, so later changes by the caller show here.
	 */
	private StringParam address_list;
	private StringParam[] mobiles;//字符串数组
	private StringParam[] names;//字符串数组
	private StringParam type;

	public StringParam getAddress_list() {
		return address_list;
	}

	/**
	 * The path is "sendAddressList2", not a name matching this class.
	 */
	@Override
	public String getApiService() {
		return "Center/Invite/sendAddressList2";
	}

	public StringParam[] getMobiles() {
		return mobiles;
	}

	public StringParam[] getNames() {
		return names;
	}

	public StringParam getType() {
		return type;
	}

	public void setAddress_list(StringParam address_list) {
		this.address_list = address_list;
	}

	public void setMobiles(StringParam[] mobiles) {
		this.mobiles = mobiles;
	}

	public void setNames(StringParam[] names) {
		this.names = names;
	}

	public void setType(StringParam type) {
		this.type = type;
	}
	
	
}
