package com.obdeno.qbaobei.callback.http;

import okhttp3.Headers;

/**
 * The outcome of one HttpTask request. error means no response was read (timeout, no network,
 * unreadable body); successful is the HTTP 2xx flag of a response that was read. HttpTask also
 * stores the whole object as Gson JSON in the file cache and reads it back from there.
 */
public class HttpResult {
    private boolean error;
    private int code;
    private String message;
    private boolean successful;
    private String body;
    private Headers headers;
    private boolean timedOut;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }
}
