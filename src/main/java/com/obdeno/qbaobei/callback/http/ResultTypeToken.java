/*
 * Captures HttpResult's generic type so Gson can rebuild cached results.
 */
package com.obdeno.qbaobei.callback.http;

import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<HttpResult> {
    final HttpTask task;

    ResultTypeToken(HttpTask httpTask) {
        super();
        task = httpTask;
    }
}
