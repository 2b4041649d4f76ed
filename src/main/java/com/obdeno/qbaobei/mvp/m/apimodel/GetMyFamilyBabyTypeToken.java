/*
 * Subclassing TypeToken keeps GetMyFamilyBabyReturn available at runtime for
 * GetMyFamilyBabyCallback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;

class GetMyFamilyBabyTypeToken extends TypeToken<GetMyFamilyBabyReturn> {
}
