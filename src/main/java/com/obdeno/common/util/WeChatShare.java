/*
 * Shares a web page link to a WeChat chat through one lazily created, shared IWXAPI registered
 * with the app's id. share picks the thumbnail: with an image address it starts a ThumbnailTask
 * that downloads it and calls back into sendWebpage, otherwise it decodes a bundled drawable and
 * sends at once.
 */
package com.obdeno.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.WeixinConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {
    private static IWXAPI api;
    public static void share(Context mContext,ShareInfo shareInfo){
    	if(!TextUtils.isEmpty(shareInfo.getImageUrl())){
    		// The send happens later on the main thread, after the download finishes.
    		new ThumbnailTask(shareInfo,mContext).execute();
		}else{
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.icon_taiyangtiao_shaixuan);
			sendWebpage(mContext,bitmap, shareInfo);
		}
    }
    
    public static boolean isWeChatInstalled(Context mContext){
    	// Created on first use by whichever of these methods runs first, with the context passed
    	// then.
    	if(null==api){

    		api = WXAPIFactory.createWXAPI(mContext, WeixinConfig.appId, true);
    		api.registerApp(WeixinConfig.appId);
    	}
    
    	return api.isWXAppInstalled();
    }
    
    public static IWXAPI getApi(Context mContext){
	    	if(null==api){
	    		api = WXAPIFactory.createWXAPI(mContext, WeixinConfig.appId, true);
	    		api.registerApp(WeixinConfig.appId);
	    	}
    	return api;
    }

    static void sendWebpage(Context mContext,Bitmap bitMap,ShareInfo shareInfo){


    	if(null==api){
    		api = WXAPIFactory.createWXAPI(mContext, WeixinConfig.appId, true);
    		api.registerApp(WeixinConfig.appId);
    	}

		WXMediaMessage msg = new WXMediaMessage();
    	WXWebpageObject webpage = new WXWebpageObject();
    	webpage.webpageUrl = shareInfo.getUrl();
		msg.mediaObject = webpage;
		String transaction = "jf"+System.currentTimeMillis();
		msg.title = shareInfo.getTitle();
		msg.description = shareInfo.getDescription();

		msg.setThumbImage(bitMap);
		// The bitmap is recycled right after being set as the thumbnail, so callers must not use
		// it again.
		bitMap.recycle();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// WXSceneSession sends to a chat rather than to the timeline.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		req.transaction = transaction;
		req.message = msg;
		api.sendReq(req);

	}

}
