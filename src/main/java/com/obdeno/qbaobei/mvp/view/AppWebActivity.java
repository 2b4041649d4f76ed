/*
 * In-app web page. Callers set url and showBackArrow before initTitleBar, which closes the screen
 * on an empty url and otherwise sets up the title bar icon, the X5 web view and its listeners.
 * Back presses and the back key first step back through the page history and leave the screen only
 * when there is none.
 */
package com.obdeno.qbaobei.mvp.view;

import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.x5.X5WebView;

@SuppressWarnings("ALL")
/**
 * 加载网页，返回键；进度条
 */
public class AppWebActivity extends BaseActivity {

    public String url;
    public boolean showBackArrow = true;
    X5WebView webView;
    ProgressBar progressBar;

    public void initTitleBar() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleBar.setCenterTitle("");
        titleBar.setLeftTitle("");
        if (StringUtils.nullToEmpty(url).equals("")) {
            Logger.logDebug("空url");
            finish();
        } else {

            if (showBackArrow) {
                ImageView img = titleBar.setImgBack();
                img.setImageBitmap(BitmapFactory.decodeResource(QbaobeiApp.getInstance().getResources(), R.mipmap.icon_back_arrow));
                img.setOnClickListener(new AppWebBackClickListener(this));
            } else {
                ImageView img = titleBar.setImgBack();
                img.setImageBitmap(BitmapFactory.decodeResource(QbaobeiApp.getInstance().getResources(), R.mipmap.icon_close));
            }
            // 设定加载进来的页面
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setMyListener(new AppWebChromeListener(this));
            if (StringUtils.nullToEmpty(url).length() > 0 && url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                webView.loadUrl(url);
            }

            // 设置Web视图
            webView.setWebViewClient(new AppWebViewClient(this));
        }
    }


    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // System.gc only requests a collection after the web view is destroyed.
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling is not reached while
        // history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
