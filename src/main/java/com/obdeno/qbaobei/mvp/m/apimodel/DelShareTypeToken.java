/*
 * Subclassing TypeToken keeps DelShareReturn available at runtime for DelShareCallback's parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;

class DelShareTypeToken extends TypeToken<DelShareReturn> {
}
