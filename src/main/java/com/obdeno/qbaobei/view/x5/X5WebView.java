package com.obdeno.qbaobei.view.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 web view that reports each URL it is asked to load and the page's title and load progress to
 * a MyListener.
 */
public class X5WebView extends WebView {

    private MyListener myListener;

    public interface MyListener {
        void onReceverTitle(String title);

        void onProgressChanged(WebView view, int progress);

        void onRequest(String url);
    }

    public X5WebView(Context context) {
        super(context);
        initChromeClient();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChromeClient();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChromeClient();
    }

    private void initChromeClient() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (myListener != null) {
                    myListener.onReceverTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (myListener != null) {
                    myListener.onProgressChanged(view, progress);
                }
            }
        });
    }

    public void setMyListener(MyListener listener) {
        this.myListener = listener;
    }

    @Override
    public void loadUrl(String url) {
        if (myListener != null) {
            myListener.onRequest(url);
        }
        super.loadUrl(url);
    }
}
