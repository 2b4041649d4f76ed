package com.obdeno.qbaobei;

/**
 * Registration of the app with WeChat, for sharing.
 */
public class WeixinConfig {

    /**
     * The app id registered with WeChat. The checkout holds no value for it.
     */
    public static final String appId = "";
}
