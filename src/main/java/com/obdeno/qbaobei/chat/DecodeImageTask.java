/*
 * Decodes the full image for BigImageLoader's activity, scaled to the screen's pixel size, and
 * shows it. If decoding yields null, the activity's default image resource is shown instead. A
 * successful bitmap is also stored in ImageCache under the image URL and marks the activity as
 * changed. Because it sets views, Android requires it to run on the main thread.
 */
package com.obdeno.qbaobei.chat;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.jf.gallery.ImageCache;

class DecodeImageTask implements Runnable {
    final BigImageLoader owner;

    DecodeImageTask(BigImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidht = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        owner.activity.bitmap = ImageUtils.decodeScaleImage(owner.activity.imageUrl, screenWidht, screenHeight);
        if (owner.activity.bitmap == null) {
            owner.activity.photoView.setImageResource(owner.activity.defaultImageRes);
        } else {
            owner.activity.photoView.setImageBitmap(owner.activity.bitmap);
            ImageCache.getInstance().putBitmap(owner.activity.imageUrl, owner.activity.bitmap);
            owner.activity.hasChanged = true;
        }

        // The dialog is dismissed after either outcome, but only when one exists.
        if (owner.activity.progressDialog2 != null)
            owner.activity.progressDialog2.dismiss();
    }
}
