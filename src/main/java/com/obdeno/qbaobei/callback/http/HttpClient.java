/*
 * Static entry points that start HttpTask requests, or DownloadTask uploads, on AsyncTask's shared
 * thread pool, so several can run at once. A blank URL, or a null upload file, returns silently
 * with no callback at all.
 */
package com.obdeno.qbaobei.callback.http;

import android.os.AsyncTask;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.download.DownloadListener;
import com.obdeno.qbaobei.download.DownloadTask;

import java.io.File;

public class HttpClient {
    private static void execute(HttpMethod method, String url, RequestParams params, HttpCallback callback, int timeout, int cacheExpiry) {
        if (StringUtils.isNullOrBlank(url)) {
            return;
        }
        HttpTask task = new HttpTask(method, url, params, callback, timeout, cacheExpiry);
        try {
            // Constructing HttpTask above already reads the cache and may call onCacheResult on
            // this thread; a scheduling failure is only printed, so onStart and onFinish never
            // arrive.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void get(String url, RequestParams params, HttpCallback callback, int timeout, int cacheExpiry) {
        execute(HttpMethod.GET, url, params, callback, timeout, cacheExpiry);
    }

    public static void upload(String url, File file, DownloadListener listener) {
        if (StringUtils.isNullOrBlank(url) || file == null) {
            return;
        }
        DownloadTask task = new DownloadTask(url, file, listener);
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void post(String url, RequestParams params, HttpCallback callback, int timeout, int cacheExpiry) {
        execute(HttpMethod.POST, url, params, callback, timeout, cacheExpiry);
    }
}
