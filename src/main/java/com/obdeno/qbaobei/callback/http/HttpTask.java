/*
 * Runs one HTTP request with OkHttp inside an AsyncTask, with optional file caching and a guard
 * against repeats. The constructor, on the calling thread, records the auth token, may run the
 * repeat guard, delivers any cached body and builds a client with the timeout. onPreExecute builds
 * headers and calls onStart, doRequest sends the request on a worker thread and may cache the
 * response, and deliverResult converts the body for the callback, calls onFinish and clears the
 * repeat stamp. A cacheExpiry of -1 turns caching off and moves the guard into the constructor.
 */
package com.obdeno.qbaobei.callback.http;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.PathConfig;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpTask extends AsyncTask<Void, Void, HttpResult> {
    private String taskKey;
    private OkHttpClient client;
    /**
     * Headers built from params.headers in onPreExecute and attached to the request in doRequest.
     */
    private Headers call;
    private HttpMethod method;
    private String url;
    /**
     * May be null; each use below checks for that.
     */
    private HttpCallback callback;
    private RequestParams params;
    /**
     * -1 means no caching: no cache read or write, and the repeat guard runs in the constructor
     * instead of doRequest.
     */
    private long cacheExpiry = -1;
    private long startTime = 0;
    /**
     * Read once at construction and used for every cache key and repeat stamp, so a token change
     * mid-request does not split them.
     */
    private String authToken;

    public HttpTask(HttpMethod method, String url, RequestParams params,
                    HttpCallback mCallBack, long timeout, long cacheExpiry) {
        super();
        authToken = UserPrefs.getAuth();
        this.cacheExpiry = cacheExpiry;
        this.method = method;
        this.url = url;
        this.params = params;
        this.callback = mCallBack;
        // A null params is replaced so the getCacheKey and getUrlParams calls below always have an
        // object.
        if (params == null) {
            params = new RequestParams();
            this.params = params;
        }
        taskKey = params.getTaskKey();

        if (StringUtils.isNullOrBlank(taskKey))
            taskKey = "default_http_task_key";
        // Non-caching requests check for a repeat here, so a repeat inside the window is cancelled
        // before it is executed.
        if (cacheExpiry == -1) {
            guardDuplicate();
        }
        // Cached data is delivered synchronously during construction, so onCacheResult reaches the
        // callback before onStart and before any network result.
        loadCache(cacheExpiry);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // -1 selects AppConfig.timeoutMs; any other value is taken as milliseconds. One value
        // bounds connect, write and read alike, e.g. 15000 from RequestBuilder.setTimeout(15).
        if (timeout == -1L) {
            timeout = AppConfig.timeoutMs;
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        } else {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        }
        client = builder.build();
    }

    /**
     * Turns an OkHttp response into an HttpResult; a null response or a failed body read marks it
     * as an error. Only HTTP 200 responses of caching tasks are stored, serialized by Gson under
     * the auth-scoped cache key with cacheExpiry narrowed to int; a failed write is logged and the
     * result still goes out.
     */
    private HttpResult buildResult(Response response, boolean shouldCache) {
        HttpResult result = new HttpResult();

        if (response != null) {
            result.setError(false);
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setSuccessful(response.isSuccessful());

            try {
                // The body stream can be read once, so it is kept as a string here and reused for
                // delivery and the cache.
                result.setBody(response.body().string());
                result.setHeaders(response.headers());

                if (result.getCode() == 200 && shouldCache) {
                    try {
                        File dir = cacheDir();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        Gson gson = new Gson();
                        FileCacheStore.get(dir)
                                .put(params.getCacheKey(authToken),
                                        gson.toJson(result),
                                        (int) cacheExpiry);
                    } catch (Exception e) {
                        com.obdeno.common.util.Logger.logError("设置缓存失败");
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                result.setError(true);
            }
        } else {
            result.setError(true);
        }

        return result;
    }

    /**
     * The subdirectory is concatenated straight onto the cache directory path, so
     * PathConfig.dataCacheDir must carry its own leading separator.
     */
    private static File cacheDir() {
        return new File(QbaobeiApp.getInstance().getCacheDir()
                + PathConfig.dataCacheDir);
    }

    /**
     * Appends entries as name=value without URL-encoding. When params is non-empty, "?" is added if
     * the URL has none, else "&" unless the URL ends with "?". Non-array values must be Strings.
     * Array values must be String[], and each element is written as name[]=value followed by "&".
     * For example, url "u" with ids = {"1","2"} gives "u?ids[]=1&ids[]=2&".
     */
    public static String appendQuery(String url, Map<String, Object> params) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(url);
        if (buffer.indexOf("?", 0) < 0 && params.size() > 0) {
            buffer.append("?");
        } else if (params.size() > 0 && !url.endsWith("?")) {
            buffer.append("&");
        }

        for (Iterator<Map.Entry<String, Object>> it = params.entrySet()
                .iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            String name = entry.getKey();
            // A null value throws here; doRequest catches it and reports code 1007.
            if (entry.getValue().getClass().isArray()) {
                for (String string : (String[]) entry.getValue()) {
                    buffer.append(entry.getKey()).append("[]").append("=")
                            .append(string);
                    buffer.append("&");
                }
            } else
                buffer.append(entry.getKey()).append("=")
                        .append((String) entry.getValue());

            if (it.hasNext()) {
                buffer.append("&");
            }
        }
        return buffer.toString();
    }

    /**
     * Each value is cast to String; any other type throws ClassCastException during onPreExecute.
     */
    private ConcurrentHashMap<String, String> toStringMap(
            ConcurrentHashMap<String, Object> params) {
        ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringMap.put(entry.getKey(), (String) entry.getValue());
        }
        return stringMap;
    }

    /**
     * Cancels this task when the same cache key has a non-zero stamp under 60000 ms old; otherwise
     * stamps the current time. deliverResult resets the stamp to 0, so a repeat is dropped only
     * while an earlier request is pending. First request at 0 s ending at 2 s: a repeat at 3 s
     * proceeds, one at 1 s is cancelled, and if the first is still pending at 61 s a repeat
     * proceeds. The map in RequestTracker is shared by all tasks, and a cancelled task leaves the
     * stamp unchanged.
     */
    private void guardDuplicate() {
        String key = params.getCacheKey(authToken);
        long lastTimeStamp = 0;
        if (RequestTracker.lastRequestTimes.containsKey(key)) {
            lastTimeStamp = RequestTracker.lastRequestTimes.get(key);
            if (lastTimeStamp != 0 && (System.currentTimeMillis() - lastTimeStamp) < 60000) {
                com.obdeno.common.util.Logger.logError("giveUp " + url);
                this.cancel(true);
                return;
            }
        }
        RequestTracker.lastRequestTimes.put(params.getCacheKey(authToken), System.currentTimeMillis());
    }

    /**
     * Passes on the stored body only when the stored HttpResult had no error and a successful
     * status; a missing entry or one that fails to parse delivers nothing.
     */
    private void loadCache(long cacheTime) {
        if (cacheTime != -1) {
            File dir = cacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String cache = FileCacheStore.get(
                    dir).getAsString(params.getCacheKey(authToken));
            if (cache != null) {
                try {
                    Gson gson = new Gson();
                    HttpResult cachedResult = null;
                    cachedResult = (gson.fromJson(cache,
                            new ResultTypeToken(this).getType()));
                    if (cachedResult != null && !cachedResult.isError()
                            && cachedResult.isSuccessful()) {
                        deliverCache(cachedResult.getBody(), callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    com.obdeno.common.util.Logger.logError("缓存解析异常");

                }
            }
        }
    }

    /**
     * Chooses the conversion from callback.responseType: String passes the body through,
     * JSONObject.class parses it with fastjson, any other type is parsed into that type. A blank
     * body gives 1001; a parse failure or null object gives 1002.
     */
    private void dispatchResult(String result, HttpCallback callback) {
        if (callback != null) {
            if (StringUtils.isNullOrBlank(result)) {
                callback.onError(1001, "result empty");
            } else {
                if (callback.responseType == String.class) {
                    try {
                        // An exception thrown by the callback itself is only printed, so it
                        // reaches neither onError nor the caller.
                        callback.onNetworkResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (callback.responseType == JSONObject.class) {
                    try {
                        callback.onNetworkResult(com.alibaba.fastjson.JSON
                                .parseObject(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(1002, "json exception");
                    }
                } else {
                    try {
                        Object obj = com.alibaba.fastjson.JSON
                                .parseObject(result, callback.responseType, new com.alibaba.fastjson.parser.Feature[0]);
                        if (obj != null) {
                            callback.onNetworkResult(obj);
                        } else {
                            callback.onError(1002, "json exception");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(1002, "json exception");
                    }
                }
            }

        }
    }

    /**
     * Mirrors dispatchResult for cached bodies, but failures are only logged: a bad cache entry
     * never triggers onError, leaving the network result to decide the outcome.
     */
    private void deliverCache(String result, HttpCallback callback) {
        if (callback != null && !StringUtils.isNullOrBlank(result)) {
            if (callback.responseType == String.class) {
                callback.onCacheResult(result);
            } else if (callback.responseType == JSONObject.class) {
                try {
                    callback.onCacheResult(com.alibaba.fastjson.JSON
                            .parseObject(result));
                } catch (Exception e) {
                    com.obdeno.common.util.Logger.logError(e.getMessage());
                }
            } else {
                try {
                    Object obj = com.alibaba.fastjson.JSON
                            .parseObject(result, callback.responseType, new com.alibaba.fastjson.parser.Feature[0]);
                    if (obj != null) {
                        callback.onCacheResult(obj);
                    }
                } catch (Exception e) {
                    com.obdeno.common.util.Logger.logError(e.toString());
                }

            }
        }
    }

    /**
     * Runs on the worker thread. Every method, POST included, appends the URL params to the query
     * string; body params go in the body. The url field is overwritten with the full URL, so later
     * log lines show it, while the tag keeps the URL without the query.
     */
    @SuppressWarnings({"incomplete-switch"})
    protected HttpResult doRequest(Void... voids) {
        HttpResult failedResult = new HttpResult();
        try {
            String originUrl = url;
            Request.Builder request = new Request.Builder();
            switch (method) {
                case GET:
                    url = appendQuery(url, params.getUrlParams());
                    request.get();
                    break;
                case DELETE:
                    url = appendQuery(url, params.getUrlParams());
                    request.delete();
                    break;
                case HEAD:
                    url = appendQuery(url, params.getUrlParams());
                    request.head();
                    break;
                case POST:
                    url = appendQuery(url, params.getUrlParams());
                    RequestBody body = params.buildRequestBody();
                    // When buildRequestBody returns null no method is set, and OkHttp's builder
                    // sends its default GET.
                    if (body != null) {
                        request.post(new ProgressRequestBody(body, callback));
                    }
                    break;
                case PUT:
                    url = appendQuery(url, params.getUrlParams());
                    RequestBody putBody = params.buildRequestBody();
                    if (putBody != null) {
                        request.put(new ProgressRequestBody(putBody, callback));
                    }
                    break;
                case PATCH:
                    url = appendQuery(url, params.getUrlParams());
                    RequestBody patchBody = params.buildRequestBody();
                    if (patchBody != null)
                        request.patch(new ProgressRequestBody(patchBody, callback));
                    break;
            }

            // the original url is set as the request tag
            request.url(url).tag(originUrl).headers(call);

            Request r = request.build();
            boolean shouldCache = false;
            // Caching tasks run the repeat guard here, on the worker thread, after onStart has
            // already been sent.
            if (cacheExpiry != -1l) {
                guardDuplicate();
                shouldCache = true;
            }
            // A duplicate that the guard cancelled sends nothing; onCancelled ends its callback.
            if (isCancelled()) {
                return failedResult;
            }
            startTime = System.currentTimeMillis();
            // execute blocks this worker thread until a response arrives or a timeout throws.
            Response response = client.newCall(r).execute();
            com.obdeno.common.util.Logger.logError("run time " + (System.currentTimeMillis() - startTime) + "毫秒");
            failedResult = buildResult(response, shouldCache);
        } catch (Exception e) {
            // Maps the failure to a code: socket timeout 1004 with the timed-out flag, unknown
            // host 1005, anything else 1007, each with a message for the user.
            failedResult.setError(true);
            if (e instanceof SocketTimeoutException) {
                failedResult.setTimedOut(true);
                failedResult.setCode(1004);
                failedResult.setMessage("网络请求超时");
            } else if (e instanceof UnknownHostException) {
                failedResult.setCode(1005);
                failedResult.setMessage("网络异常，请确保您的网络可用");
            } else {
                failedResult.setCode(1007);
                failedResult.setMessage("网络请求异常");
            }
            e.printStackTrace();
        }

        return failedResult;
    }

    /**
     * Runs on the main thread. A transport error, or a status outside 2xx such as 404 with its
     * status message, goes to onError; a successful response goes through dispatchResult. onFinish
     * always follows, and the stamp for this key is reset to 0 so the next identical request is
     * allowed.
     */
    protected void deliverResult(HttpResult result) {
        super.onPostExecute(result);
        if (!result.isError()) {
            if (result.isSuccessful()) {
                String r = result.getBody();
                com.obdeno.common.util.Logger.logDebug("url=" + url + "\n result=" + r);
                dispatchResult(r, callback);
            } else {
                int code = result.getCode();
                String msg = result.getMessage();
                com.obdeno.common.util.Logger.logDebug("url=" + url + "\n response failure code=" + code + " msg=" + msg);
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        } else {
            int errorCode = result.getCode();
            String errorMsg = result.getMessage();
            if (callback != null) {
                callback.onError(errorCode, errorMsg);
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
        RequestTracker.lastRequestTimes.put(params.getCacheKey(authToken),
                0L);
    }

    @Override
    protected HttpResult doInBackground(Void... voids) {
        return doRequest(voids);
    }

    @Override
    protected void onPostExecute(HttpResult result) {
        deliverResult(result);
    }

    /**
     * A caching duplicate is cancelled in doRequest, after onStart, so its callback still gets
     * onFinish. The stamp stays, as the first request is still pending.
     */
    @Override
    protected void onCancelled(HttpResult result) {
        // Non-caching tasks get no onFinish from here.
        if (cacheExpiry != -1 && callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Runs on the main thread before doRequest: builds the OkHttp headers that doRequest attaches,
     * then signals onStart.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (params.headers != null)
            call = Headers.of(toStringMap(params.headers));
        if (callback != null) {
            callback.onStart();
        }
    }

}
