/*
 * Subclassing TypeToken keeps CommonInitStartReturn available at runtime for Gson's parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartReturn;

class CommonInitStartTypeToken extends TypeToken<CommonInitStartReturn> {
}
