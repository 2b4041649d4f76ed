package com.obdeno.qbaobei.callback.http;

import com.obdeno.common.util.Md5Util;
import com.obdeno.qbaobei.download.info.FileInfo;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The parameters of one API request. Query parameters go into the URL (HttpTask.appendQuery), body
 * and file parameters into a multipart/form-data body; a request with any body or file parameter
 * is sent as POST (RequestBuilder). Values are Strings, or String[] which is sent as one name[]
 * entry per element. The maps returned by getUrlParams, getBodyParams and getFileParams are the
 * live ones, so entries are added through them.
 */
public class RequestParams {
    /**
     * Null until the first addHeader; HttpTask then turns the entries into the request headers.
     */
    public ConcurrentHashMap<String, Object> headers;
    private final ConcurrentHashMap<String, Object> urlParams = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> bodyParams = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, FileInfo> fileParams = new ConcurrentHashMap<String, FileInfo>();
    private String url;
    private String taskKey;

    /**
     * Adds a query parameter.
     */
    public void addParam(String name, String value) {
        urlParams.put(name, value);
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new ConcurrentHashMap<String, Object>();
        }
        headers.put(name, value);
    }

    /**
     * The API path the parameters are sent to; it is part of the cache key.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public ConcurrentHashMap<String, Object> getUrlParams() {
        return urlParams;
    }

    public ConcurrentHashMap<String, Object> getBodyParams() {
        return bodyParams;
    }

    public ConcurrentHashMap<String, FileInfo> getFileParams() {
        return fileParams;
    }

    public String getTaskKey() {
        return taskKey;
    }

    /**
     * The key of this request in the file cache and in the duplicate guard: the MD5 of the auth
     * token, the API path and every parameter in name order. "time" and "hash", the signature that
     * ApiRequest adds and that changes every second, are left out, so the same request made again
     * by the same login gets the same key.
     */
    public String getCacheKey(String authToken) {
        StringBuilder key = new StringBuilder();
        key.append(authToken).append('|').append(url).append('?');
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(urlParams).entrySet()) {
            if (!"time".equals(entry.getKey()) && !"hash".equals(entry.getKey())) {
                appendEntry(key, entry.getKey(), entry.getValue());
            }
        }
        key.append('|');
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(bodyParams).entrySet()) {
            appendEntry(key, entry.getKey(), entry.getValue());
        }
        key.append('|');
        for (Map.Entry<String, FileInfo> entry : new TreeMap<String, FileInfo>(fileParams).entrySet()) {
            appendEntry(key, entry.getKey(), entry.getValue().getFile().getAbsolutePath());
        }
        try {
            return Md5Util.md5(key.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return key.toString();
        }
    }

    private static void appendEntry(StringBuilder key, String name, Object value) {
        key.append(name).append('=');
        if (value instanceof String[]) {
            key.append(Arrays.toString((String[]) value));
        } else {
            key.append(value);
        }
        key.append('&');
    }

    /**
     * The multipart/form-data body of the body and file parameters, or null when there are none.
     * A file part carries the file's name and the media type given with its FileInfo.
     */
    public RequestBody buildRequestBody() {
        if (bodyParams.isEmpty() && fileParams.isEmpty()) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
            if (entry.getValue() instanceof String[]) {
                for (String value : (String[]) entry.getValue()) {
                    builder.addFormDataPart(entry.getKey() + "[]", value);
                }
            } else {
                builder.addFormDataPart(entry.getKey(), (String) entry.getValue());
            }
        }
        for (Map.Entry<String, FileInfo> entry : fileParams.entrySet()) {
            FileInfo fileInfo = entry.getValue();
            builder.addFormDataPart(entry.getKey(), fileInfo.getFileName(),
                    RequestBody.create(fileInfo.getBody(), fileInfo.getFile()));
        }
        return builder.build();
    }
}
