/*
 * Collects timeout and cache expiry, then picks the HTTP method from the params: POST when there
 * are body or file params, GET otherwise.
 */
package com.obdeno.qbaobei.callback;

public class RequestBuilder {
    /**
     * -1 keeps caching off and the timeout at HttpTask's configured default.
     */
    private int cacheExpiry = -1;
    private int timeout = -1;

    public RequestBuilder setCacheExpiry(int cacheExpiry) {
        this.cacheExpiry = cacheExpiry;
        return this;
    }

    public void execute(com.obdeno.qbaobei.callback.http.TaskKeyProvider taskKeyProvider, String url, com.obdeno.qbaobei.callback.http.RequestParams request, CallbackAdapter callbackAdapter) {
        if ((request).getBodyParams().size() > 0 || (request).getFileParams().size() > 0) {
            ApiRequest.post(taskKeyProvider, url, request, callbackAdapter, timeout, cacheExpiry);
        } else {
            ApiRequest.get(taskKeyProvider, url, request, callbackAdapter, timeout, cacheExpiry);
        }
    }

    /**
     * The argument is in seconds: 15 becomes 15000, which HttpTask uses as milliseconds. Only
     * exactly -1 selects the default, a value this setter cannot produce.
     */
    public RequestBuilder setTimeout(int milisecond) {
        this.timeout = milisecond * 1000;
        return this;
    }

}
