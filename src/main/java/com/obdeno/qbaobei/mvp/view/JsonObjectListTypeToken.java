/*
 * Captures the generic type ArrayList<JsonObject> so Gson can deserialize a JSON array into it.
 */
package com.obdeno.qbaobei.mvp.view;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class JsonObjectListTypeToken extends TypeToken<ArrayList<JsonObject>> {

}
