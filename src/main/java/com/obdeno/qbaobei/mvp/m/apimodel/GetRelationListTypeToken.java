/*
 * Subclassing TypeToken keeps List<GetRelationListReturn> at runtime, so Gson creates typed
 * elements instead of maps.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;

import java.util.List;

class GetRelationListTypeToken extends TypeToken<List<GetRelationListReturn>> {
}
