package com.obdeno.qbaobei.view.retryview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 加载中、重试、空数据视图的切换管理
 * <p/>
 * generate puts a LoadingAndRetryLayout in the content view's place and moves the content view
 * into it, beside loading, retry and empty views made from the BASE_*_LAYOUT_ID values in force at
 * that moment. The content view must already be in a parent. The content shows until a show
 * method picks another view.
 */
public class LoadingAndRetryManager {

    public static int BASE_LOADING_LAYOUT_ID;
    public static int BASE_RETRY_LAYOUT_ID;
    public static int BASE_EMPTY_LAYOUT_ID;
    public static int BASE_OTHER_LAYOUT_ID;

    public LoadingAndRetryLayout mLoadingAndRetryLayout;

    private LoadingAndRetryManager(View contentView, com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener listener) {
        mLoadingAndRetryLayout = new LoadingAndRetryLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        parent.addView(mLoadingAndRetryLayout, index, params);
        mLoadingAndRetryLayout.setContentView(contentView);

        listener.setLoadingEvent(mLoadingAndRetryLayout.setLoadingView(BASE_LOADING_LAYOUT_ID));
        listener.setRetryEvent(mLoadingAndRetryLayout.setRetryView(BASE_RETRY_LAYOUT_ID));
        listener.setEmptyEvent(mLoadingAndRetryLayout.setEmptyView(BASE_EMPTY_LAYOUT_ID));
        mLoadingAndRetryLayout.showContent();
    }

    public static LoadingAndRetryManager generate(View contentView, com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(contentView, listener);
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showRetry() {
        mLoadingAndRetryLayout.showRetry();
    }

    public void showEmpty() {
        mLoadingAndRetryLayout.showEmpty();
    }

    /**
     * The same listener under the manager's name, for screens that write
     * LoadingAndRetryManager.OnLoadingAndRetryListener.
     */
    public abstract static class OnLoadingAndRetryListener extends com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener {
    }
}
