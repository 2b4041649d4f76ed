package com.obdeno.qbaobei.callback.http;

/**
 * The request methods HttpTask.doRequest switches on. HttpClient sends only GET and POST.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH
}
