/*
 * Shows one web page in an X5WebView inside a bare screen with its own back and close controls.
 * start() puts the address in the intent under "tag_url"; onCreate binds the views,
 * loadUrlFromIntent copies that extra into pageUrl, and initWebView either finishes the screen
 * when the address is empty or wires the listeners and loads it. The back button and the back key
 * both step back through the web view's history before they leave the screen, and onDestroy tears
 * the web view down.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.view.x5.X5WebView;

public class FindWebActivity extends BaseActivity {

    X5WebView webView;
    ProgressBar progressBar;
    TextView titleView;
    public String pageUrl;
    private ImageView backButton;
    private TextView closeButton;

    public static void start(Context context, String webUrl) {
        context.startActivity(new Intent(context, FindWebActivity.class)
                .putExtra("tag_url", webUrl)
        );
    }

    /**
     * pageUrl becomes null when the extra is missing; initWebView treats null and empty alike.
     */
    private void loadUrlFromIntent(){
        pageUrl = this.getIntent().getStringExtra("tag_url");
    }

    /**
     * Must run after onCreate has bound the views and read pageUrl. An empty or missing address
     * finishes the screen at once, with no listeners registered and nothing loaded.
     */
    private void initWebView() {
        hideTitleBar();
        titleView.setText("");
        if (StringUtils.nullToEmpty(pageUrl).equals("")){
            Logger.logDebug("空url");
            finish();
        }else{
            backButton.setOnClickListener(new BackClickListener(this));
            closeButton.setOnClickListener(new CloseClickListener(this));

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setMyListener(new WebViewListener(this));
            if (StringUtils.nullToEmpty(pageUrl).length() > 0 && pageUrl.toLowerCase().startsWith("http://") || pageUrl.toLowerCase().startsWith("https://")){
                webView.loadUrl(this.pageUrl);
            }
            webView.setWebViewClient(new PageWebViewClient(this));
        }
    }

    @Override
    public void onBackPressed() {
        // In-page history is used first: with two earlier pages, the third press leaves the
        // screen.
        if (webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_find_web);
        progressBar = (ProgressBar) findViewById(R.id.pb_x5_web);
        webView = (X5WebView) findViewById(R.id.web_browser);
        backButton = (ImageView) findViewById(R.id.back_button);
        closeButton = (TextView) findViewById(R.id.close_button);
        titleView = (TextView) findViewById(R.id.webview_title);
        loadUrlFromIntent();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown; System.gc only requests a
        // collection.
        webView.destroy();
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;

        // Returns true when the key went to web history, so the event stops here; otherwise the
        // base class decides the result.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            processed = true;
        } else {
            processed = super.onKeyDown(keyCode, event);
        }
        return processed;
    }

}
