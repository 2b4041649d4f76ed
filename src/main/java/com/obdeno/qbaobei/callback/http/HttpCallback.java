/*
 * No-op base for transport callbacks. HttpTask reads responseType, taken from the subclass's first
 * type argument, to choose how to convert a body before calling onCacheResult or onNetworkResult.
 */
package com.obdeno.qbaobei.callback.http;

import com.obdeno.qbaobei.AppUtils;

import java.lang.reflect.Type;

/**
 * 网络请求回调
 */
public class HttpCallback<T> {
	protected Type responseType;

    public HttpCallback(){
        responseType = AppUtils.getFirstTypeArgument(getClass());
    }

    public void onStart() {
	}

	public void onProgress(int progress, long timePassed, boolean isUpload) {
	}

	public void onError(int errorCode, String msg) {
	}

	/**
	 * 本地缓存结果<p>
	 * 获取缓存结果后，程序会继续请求网络
	 */
	protected void onCacheResult(T result) {
	};

	public void onFinish() {
	}

	/**
	 * 网络请求结果
	 */
	protected void onNetworkResult(T result) {
	};
}
