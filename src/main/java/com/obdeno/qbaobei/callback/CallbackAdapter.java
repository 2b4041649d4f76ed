/*
 * Forwards request events to a UiCallback, applying its showError and needCache flags, and leaves
 * handling of the parsed result to subclasses through success. The UiCallback given must be
 * non-null, since every method dereferences it.
 */
package com.obdeno.qbaobei.callback;

import com.obdeno.qbaobei.view.QbbToast;

public abstract class CallbackAdapter<T> {
    public UiCallback uiCallBack;

    public CallbackAdapter(UiCallback uiCallback) {
        this.uiCallBack = uiCallback;
    }

    public void cache(T t) {
        if (uiCallBack.needCache) {
            uiCallBack.cache(t);
        }
    }

    /**
     * Only this one-argument overload shows a toast; callers receive both overloads for each
     * error.
     */
    public void error(String s) {
        if (uiCallBack.showError) {
            QbbToast.showToast(s);
        }
        uiCallBack.error(s);
    }

    public void error(String code, String s) {
        uiCallBack.error(code, s);
    }

    public void onProgress(int total, long current, boolean isUploading) {
        uiCallBack.onProgress(total, current, isUploading);
    }

    public void setHasCache(boolean hasCahce) {
        uiCallBack.setHasCache(hasCahce);
    }

    public void start() {
        uiCallBack.start();
    }

    public void stop() {
        uiCallBack.stop();
    }

    public abstract void success(T result);
}
