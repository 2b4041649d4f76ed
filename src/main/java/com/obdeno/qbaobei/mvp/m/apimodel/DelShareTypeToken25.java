/*
 * Captures DelShareReturn as a Gson Type, the same argument DelShareTypeToken holds.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;

class DelShareTypeToken25 extends TypeToken<DelShareReturn> {
}
