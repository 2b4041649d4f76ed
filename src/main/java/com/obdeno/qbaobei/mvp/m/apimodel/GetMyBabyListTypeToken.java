/*
 * Subclassing TypeToken keeps GetMyBabyListReturn available at runtime for Gson's parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

class GetMyBabyListTypeToken extends TypeToken<GetMyBabyListReturn> {
}
