package com.obdeno.qbaobei.mvp.v;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Keeps every link of a discover page inside FindWebActivity's web view.
 */
class PageWebViewClient extends WebViewClient {

    final FindWebActivity activity;

    PageWebViewClient(FindWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Every URL loads in this same view; true marks the navigation as handled here.
        webView.loadUrl(url);
        return true;
    }
}
