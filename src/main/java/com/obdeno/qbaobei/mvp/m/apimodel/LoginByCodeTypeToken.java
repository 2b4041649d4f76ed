/*
 * Subclassing TypeToken keeps LoginByCodeReturn available at runtime for LoginByCodeCallback's
 * parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;

class LoginByCodeTypeToken extends TypeToken<LoginByCodeReturn> {
}
