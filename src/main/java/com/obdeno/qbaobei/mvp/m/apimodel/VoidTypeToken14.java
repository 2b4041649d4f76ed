/*
 * Supplies Void as a Gson Type for VoidCallback14's success parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class VoidTypeToken14 extends TypeToken<Void> {
}
