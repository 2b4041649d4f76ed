// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk.api.share.BaseResponse), which no
// registry serves.
package com.sina.weibo.sdk.api.share;

/**
 * The outcome of a share: errCode 0 done, 1 cancelled, 2 failed.
 */
public class BaseResponse {

    public int errCode;
}
