/*
 * Subclassing TypeToken keeps GetFamilyFriendInfoReturn at runtime so Gson can parse a fresh
 * reply.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

class GetFamilyFriendInfoTypeToken extends TypeToken<GetFamilyFriendInfoReturn> {
}
