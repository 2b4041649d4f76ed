package com.obdeno.qbaobei.view.retryview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content view and its loading, retry and empty views on top of each other, and shows
 * one of them at a time.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View contentView;
    private View loadingView;
    private View retryView;
    private View emptyView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
    }

    void setContentView(View view) {
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View setLoadingView(int layoutId) {
        loadingView = inflateState(layoutId);
        return loadingView;
    }

    View setRetryView(int layoutId) {
        retryView = inflateState(layoutId);
        return retryView;
    }

    View setEmptyView(int layoutId) {
        emptyView = inflateState(layoutId);
        return emptyView;
    }

    private View inflateState(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(View.GONE);
        addView(view);
        return view;
    }

    public View getEmptyView() {
        return emptyView;
    }

    void showContent() {
        show(contentView);
    }

    void showLoading() {
        show(loadingView);
    }

    void showRetry() {
        show(retryView);
    }

    void showEmpty() {
        show(emptyView);
    }

    private void show(View shown) {
        View[] views = new View[]{contentView, loadingView, retryView, emptyView};
        for (View view : views) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
