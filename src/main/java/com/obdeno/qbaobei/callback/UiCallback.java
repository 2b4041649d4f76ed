/*
 * Base UI-side listener with optional hooks for start, progress, cache, errors and stop, and a
 * required success. CallbackAdapter reads the public flags: showError decides whether one-message
 * errors also show a toast, needCache whether cached data is parsed and delivered. Setters return
 * this so flags can be chained where the callback is created.
 */
package com.obdeno.qbaobei.callback;

public abstract class UiCallback<T> {
    public boolean showError = true;
    public boolean needCache = true;
    /**
     * Becomes true once a cached body is found; nothing in these classes sets it back to false.
     */
    private boolean hasCache = false;

    public UiCallback() {
        super();
        showError = true;
    }

    public UiCallback(boolean showError) {
        this.showError = showError;
    }

    /**
     * 读取到缓存数据后调用该方法
     */
    public void cache(T result) {
    }

    /**
     * 请求的过程中抛出了异常或者解析出错的时候调用该方法
     */
    public void error(String msg) {
    }

    public void error(String code, String msg) {
    }

    public boolean isHasCache() {
        return hasCache;
    }

    /**
     * 进度变化调用该方法
     */
    public void onProgress(int total, long current, boolean isUploading) {

    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public UiCallback setNeedCache(boolean needCache) {
        this.needCache = needCache;
        return this;
    }

    public UiCallback setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    /**
     * http请求开始调用该方法
     */
    public void start() {
    }

    /**
     * http请求结束后调用该方法
     */
    public void stop() {
    }

    /**
     * 请求数据成功后会调用该方法
     */
    public abstract void success(T result);
}
