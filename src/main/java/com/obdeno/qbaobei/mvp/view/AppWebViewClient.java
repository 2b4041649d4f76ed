/*
 * Keeps navigation of the X5 web view inside the app and logs HTTP authentication challenges. The
 * blank-screen and request-interception hooks just defer to the base client.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.util.Logger;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class AppWebViewClient extends WebViewClient {

    final AppWebActivity activity;

    AppWebViewClient(AppWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Every URL is loaded into the same web view and true is returned, so the load is treated as
     * handled here. Links then stay in this web view's history, where goBack can return to them.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        webView.loadUrl(s);
        return true;
    }

    @Override
    public void onDetectedBlankScreen(String url, int blankType) {
        super.onDetectedBlankScreen(url, blankType);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        return super.shouldInterceptRequest(webView, s);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The auth details are logged, then the superclass default handles the request.
        Logger.logInfo("webdebug useHttpAuthUsernamePassword is" + httpAuthHandler.useHttpAuthUsernamePassword());
        Logger.logInfo("webdebug HttpAuth host is" + host);
        Logger.logInfo("webdebug HttpAuth realm is" + realm);
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }


}
