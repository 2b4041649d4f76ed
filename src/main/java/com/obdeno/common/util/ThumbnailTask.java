/*
 * Downloads the share image off the main thread, scales it to 120 by 150 pixels, and then on the
 * main thread hands it to WeChatShare to send the web page. If the download or decoding fails, the
 * result is null and nothing is shared.
 */
package com.obdeno.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class ThumbnailTask extends AsyncTask<Void, Object, Bitmap>{
	final ShareInfo shareInfo;
	final Context context;
	ThumbnailTask(ShareInfo shareInfo,Context context){
		this.shareInfo = shareInfo;
		this.context = context;
	}
	
    protected Bitmap downloadThumbnail(Void... params) {  
    	Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = new URL(shareInfo.getImageUrl()).openStream();
			// decodeStream yields null for data it cannot decode, which the check below turns into
			// no share.
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    	if (bitmap == null) {
    		return null;
    	}
    	
    	return Bitmap.createScaledBitmap(bitmap, 120, 150, true);
    }  
    
    protected void deliverThumbnail(Bitmap result) {
    	super.onPostExecute(result);
    	if(null!=result){
    	   WeChatShare.sendWebpage(context,result,shareInfo);
    	}
    }

	@Override
	protected Bitmap doInBackground(Void... params) {
		return downloadThumbnail(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverThumbnail(result);
	}

}
