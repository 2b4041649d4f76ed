/*
 * Adapts the transport's HttpCallback hooks to a CallbackAdapter and keeps an unchanged body from
 * being delivered twice. HttpTask hands any cached body to onCacheResult first, on the caller's
 * thread, and the fresh body to onNetworkResult later; both are cast to String and parsed by
 * ApiRequest.parseResponse. The MD5 of the cached body is kept in cacheBuffer, and processNetwork
 * skips success when the fresh body hashes the same.
 */
package com.obdeno.qbaobei.callback;

import com.obdeno.common.util.Md5Util;
import com.obdeno.qbaobei.callback.http.HttpCallback;

import java.security.NoSuchAlgorithmException;

class CachingCallback extends HttpCallback {
    private CallbackAdapter delegate;
    private final StringBuffer cacheBuffer;

    public CachingCallback(CallbackAdapter delegate) {
        super();
        this.delegate = delegate;
        cacheBuffer = new StringBuffer();
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.start();
    }

    @Override
    public void onProgress(int total, long current, boolean isUploading) {
        super.onProgress(total, current, isUploading);
        delegate.onProgress(total, current, isUploading);
    }

    /**
     * Transport errors reach both adapter error overloads, the code turned into a string such as
     * "1004".
     */
    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        delegate.error(msg);
        delegate.error(errorCode + "", msg);
    }

    @Override
    protected void onCacheResult(Object result) {
        processCache((String) result);
    }

    /**
     * parseResponse runs even when the body matches the cache, so status errors and redirects
     * still fire; only success is skipped. Cached body A then fresh body A gives one cache call
     * and no success; fresh body B gives success.
     */
    protected void processNetwork(String result) {
        super.onNetworkResult(result);
        Object r = (ApiRequest.parseResponse(result, delegate));
        if (r != null) {
            try {
                if (!Md5Util.md5(result).equals(cacheBuffer.toString())) {
                    delegate.success(r);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        delegate.stop();
    }

    @Override
    protected void onNetworkResult(Object result) {
        processNetwork((String) result);
    }

    /**
     * hasCache is set for any non-null cached body even when needCache is false; then the body is
     * not parsed, cacheBuffer stays empty and the network result always reaches success.
     */
    protected void processCache(String result) {
        super.onCacheResult(result);
        if (result != null) {
            delegate.setHasCache(true);
        }
        if (delegate.uiCallBack.needCache) {
            Object r = (ApiRequest.parseResponse(result, delegate));
            if (r != null) {
                try {
                    cacheBuffer.append(Md5Util.md5(result));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                delegate.cache(r);
            }
        }
    }
}
