// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI), which no
// registry serves.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    /**
     * Hands the share result the intent carries to the response; false when it carries none.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
