/*
 * Captures GetFamilyFriendInfoReturn as a runtime Type so Gson can parse cached text.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

class GetFamilyFriendInfoCacheTypeToken extends TypeToken<GetFamilyFriendInfoReturn> {
}
