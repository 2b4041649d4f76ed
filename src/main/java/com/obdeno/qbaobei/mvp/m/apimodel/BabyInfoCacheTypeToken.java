/*
 * Captures BabyInfoReturn as a runtime Type so Gson can parse cached JSON.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;

class BabyInfoCacheTypeToken extends TypeToken<BabyInfoReturn> {
}
