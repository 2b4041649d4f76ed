/*
 * Signs and sends API calls, then unwraps their JSON envelope. get and post call addHeaders to add
 * signed common params and headers, build the full URL from the configured base and build version,
 * and pass the request to HttpClient with a CachingCallback wrapping the caller's adapter. That
 * callback later gives each raw body to parseResponse, which returns the Result payload for status
 * 200 and otherwise reports an error or opens a login or profile screen. The three static fields
 * are rewritten on every call and read by sign, so addHeaders must set them before signing.
 */
package com.obdeno.qbaobei.callback;

import android.content.Intent;

import com.obdeno.common.util.Md5Util;
import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.callback.http.HttpClient;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.LoginActivity_;
import com.obdeno.qbaobei.mvp.view.SetMyInfoActivity_;

import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {
    private static String deviceId = "";
    private static String channel = "";
    private static String timestamp = "";

    /**
     * Sets channel, time in Unix seconds and device id before calling sign, because sign reads
     * deviceId from the static field rather than from a parameter. The hash covers the relative
     * method path, not the full URL built later.
     */
    private static com.obdeno.qbaobei.callback.http.RequestParams addHeaders(com.obdeno.qbaobei.callback.http.RequestParams request, String method) {
        channel = AppConfig.flavor;
        timestamp = "" + System.currentTimeMillis() / 1000;
        deviceId = UserPrefs.getDeviceId();
        request.addParam("appid", AppConfig.pageSize);
        request.addParam("channel", channel);
        request.addParam("time", timestamp);
        request.addParam("deviceid", deviceId);
        request.addParam("hash", sign(method, channel, timestamp));
        request.setUrl(method);
        request.addHeader("AUTH", getAuthToken());
        request.addHeader("User-Agent", getUserAgent());
        return request;
    }

    private static String getAuthToken() {
        return UserPrefs.getAuth();
    }

    /**
     * With subUrl "user/info" the result is base + "/" + build version + "/user/info"; no slash is
     * trimmed, so a subUrl with a leading slash gives a double slash.
     */
    private static String buildUrl(String subUrl) {
        return AppConfig.apiBaseUrl + "/" + AppConfig.buildVersion + "/" + subUrl;
    }

    /**
     * MD5 of app key, build version, relative path, the value sent as appid, deviceId, channel and
     * time, concatenated in that order. A missing MD5 algorithm is only printed and yields an
     * empty hash.
     */
    private static String sign(String url, String channel, String time) {
        String stuff = "";
        try {
            stuff = Md5Util.md5(AppConfig.appKey + AppConfig.buildVersion + url + AppConfig.pageSize + deviceId + channel + time);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stuff;
    }

    public static void post(com.obdeno.qbaobei.callback.http.TaskKeyProvider taskKeyProvider, String url, com.obdeno.qbaobei.callback.http.RequestParams request, CallbackAdapter callbackAdapter, int timeout, int cacheExpiry) {
        request = addHeaders(request, url);
        HttpClient.post(buildUrl(url), request, new CachingCallback(callbackAdapter), timeout, cacheExpiry);
    }

    /**
     * Returns Result as a JSONObject or JSONArray only when Status is 200 and Result has one of
     * those types; every other path returns null, which CachingCallback treats as nothing to
     * deliver. A 200 whose Result is a string or number returns null with no error call.
     */
    static Object parseResponse(String result, CallbackAdapter callbackAdapter) {
        try {
            JSONObject root = new JSONObject(result);
            if (root != null) {
                int status = root.getInt("Status");
                if (status == 200) {
                    // Result为jsonObject，直接解析object
                    if (root.get("Result") instanceof JSONObject) {
                        JSONObject object = root.getJSONObject("Result");
                        return object;
                    } else if (root.get("Result") instanceof JSONArray) {
                        JSONArray array = root.getJSONArray("Result");
                        return array;
                    }
                } else {
                    switch (status) {
                        case 530:
                            com.obdeno.common.util.Logger.logWarn("Status 530,忽略");
                            break;
                        case 551:
                            com.obdeno.common.util.Logger.logWarn("Status 551,未登录");
                            UserPrefs.setAuth("");
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            LoginActivity_.intentBuilder(QbaobeiApp.getInstance())
                                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .start();
                            break;
                        case 552:
                            com.obdeno.common.util.Logger.logWarn("Status 552,登录失效");
                            UserPrefs.setAuth("");
                            LoginActivity_.intentBuilder(QbaobeiApp.getInstance())
                                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .start();
                            break;
                        case 553:
                            com.obdeno.common.util.Logger.logWarn("Status 553,昵称、性别需设置");
                            SetMyInfoActivity_
                                    .intent(QbaobeiApp.getInstance())
                                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .start();
                            break;
                        // Any other status passes the server's Result text to both error
                        // overloads, the second with the status as a string such as "500". If
                        // Result is missing, getString throws and the catch below reports a parse
                        // error instead.
                        default:
                            callbackAdapter.error(root.getString("Result"));
                            callbackAdapter.error(status + "", root.getString("Result"));
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing Status lands here and is reported with code 1002, the
            // same code HttpTask uses for body parse failures.
            e.printStackTrace();
            callbackAdapter.error("json解析异常");
            callbackAdapter.error("1002","json解析异常");
        }
        return null;
    }

    private static String getUserAgent() {
        return UserPrefs.getUserAgent();
    }

    public static void get(com.obdeno.qbaobei.callback.http.TaskKeyProvider taskKeyProvider, String url, com.obdeno.qbaobei.callback.http.RequestParams request, CallbackAdapter callbackAdapter, int timeout, int cacheExpiry) {
        request = addHeaders(request, url);
        HttpClient.get(buildUrl(url), request, new CachingCallback(callbackAdapter), timeout, cacheExpiry);
    }

}
