// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK), which no
// registry serves. There is no Weibo client here: the share result comes back in the intent that
// starts the app's callback activity, as the int extra "weibo_resp_errcode" (0 done, 1 cancelled,
// 2 failed).
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class WeiboShareSDK {

    private static final String EXTRA_ERR_CODE = "weibo_resp_errcode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    private static class ShareApi implements IWeiboShareAPI {

        private final String appKey;
        private boolean registered;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        /**
         * Registers the app under its key; false without a key.
         */
        @Override
        public boolean registerApp() {
            registered = !TextUtils.isEmpty(appKey);
            return registered;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (!registered || intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            response.onResponse(baseResponse);
            return true;
        }
    }
}
