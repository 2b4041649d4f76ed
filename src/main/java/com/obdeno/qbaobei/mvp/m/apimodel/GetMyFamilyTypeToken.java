/*
 * Subclassing TypeToken keeps GetMyFamilyReturn available at runtime for a fresh reply.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

class GetMyFamilyTypeToken extends TypeToken<GetMyFamilyReturn> {
}
