package com.obdeno.qbaobei;

/**
 * Settings of the running app. QbaobeiApp.initServerUrl fills flavor, versionName, buildVersion
 * and apiBaseUrl at start; every API request goes to apiBaseUrl + "/" + buildVersion + "/" + path.
 */
public class AppConfig {

    /**
     * The API server, without a trailing "/".
     */
    public static String apiBaseUrl = "";

    /**
     * The distribution channel, from the UMENG_CHANNEL meta-data when the manifest has one.
     */
    public static String flavor = "";

    public static String versionName = "";

    /**
     * The first three parts of versionName, e.g. "1.2.3" for "1.2.3.4_debug".
     */
    public static String buildVersion = "";

    /**
     * Sent with every request as its "appid" parameter and signed into its hash. The checkout
     * holds no value for it.
     */
    public static String pageSize = "";

    /**
     * The key signed into every request's hash. The checkout holds no value for it.
     */
    public static String appKey = "";

    /**
     * The app key registered with Sina Weibo for sharing. The checkout holds no value for it.
     */
    public static final String SINA_WEIBO_APP_KEY = "";

    /**
     * Connect, read and write timeout of a request that sets none of its own.
     */
    public static int timeoutMs = 10000;
}
