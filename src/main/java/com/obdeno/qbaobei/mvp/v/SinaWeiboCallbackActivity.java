/*
 * Receives the outcome of a Weibo share. On creation, or when a new intent arrives, it builds the
 * share API with the app key, registers it and hands the current intent to the SDK. The SDK then
 * calls onResponse, which shows a toast for the outcome and closes the activity.
 */
package com.obdeno.qbaobei.mvp.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class SinaWeiboCallbackActivity extends Activity implements IWeiboHandler.Response {
    private IWeiboShareAPI shareApi;

    // Share result callback from the Weibo SDK
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 show the success, cancel and failure toasts. Any other code shows no
        // toast but still reaches finish().
        switch (baseResponse.errCode){
            case 0:
                Toast.makeText(this, R.string.weibo_share_success, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, R.string.weibo_share_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, R.string.weibo_share_fail, Toast.LENGTH_SHORT).show();
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = WeiboShareSDK.createWeiboAPI(this, AppConfig.SINA_WEIBO_APP_KEY);

        shareApi.registerApp();
        shareApi.handleWeiboResponse(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent first makes getIntent() below return the fresh share response
        // rather than the one the activity was created with.
        this.setIntent(intent);
        shareApi = WeiboShareSDK.createWeiboAPI(this, AppConfig.SINA_WEIBO_APP_KEY);

        shareApi.registerApp();
        shareApi.handleWeiboResponse(this.getIntent(), this);
    }
}
