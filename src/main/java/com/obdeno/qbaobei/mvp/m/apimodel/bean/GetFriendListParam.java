/*
 * Parameterless request that only names the "Center/Baby/getFriendList" endpoint.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
* @title 宝贝好友列表接口
*/

public class GetFriendListParam  implements APIParam{
	@Override
	public String getApiService() {
		return "Center/Baby/getFriendList";
	}
}
