/*
 * Loads a chat image thumbnail off the main thread. doInBackground calls loadBitmap, and
 * onPostExecute passes the result to showBitmap on the main thread. The owner holder supplies the
 * thumbnail bound and the activity used for the network check. A decoded bitmap goes into the
 * given ImageView and into ImageCache, while a null one triggers a message fetch when a network is
 * available.
 */
package com.obdeno.qbaobei.chat;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.jf.gallery.ImageCache;
import com.obdeno.common.util.NetworkUtils;

import java.io.File;

class ImageLoadTask extends AsyncTask {
    final ChatMessageHolder owner;
    final String localPath;
    final EMMessage message;
    final String remotePath;
    final ImageView imageView;

    ImageLoadTask(ChatMessageHolder owner, String localPath, EMMessage message, String remotePath, ImageView imageView) {
        this.owner = owner;
        this.localPath = localPath;
        this.message = message;
        this.remotePath = remotePath;
        this.imageView = imageView;
    }

    protected Bitmap loadBitmap(Object... params) {
        File file = new File(localPath);
        Bitmap bitmap = null;
        // A local file always wins. Otherwise only sent messages try remotePath, so a received
        // image with no local file yields null.
        if (file.exists()) {
            // Both width and height are bounded by the same thumbnailSize.
            bitmap = ImageUtils.decodeScaleImage(localPath, owner.thumbnailSize, owner.thumbnailSize);
        } else if (message.direct == EMMessage.Direct.SEND) {
            bitmap = ImageUtils.decodeScaleImage(remotePath, owner.thumbnailSize, owner.thumbnailSize);
        }
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // The bitmap is cached under localPath, not remotePath.
            ImageCache.getInstance().putBitmap(localPath, bitmap);
        } else {
            // With no bitmap and no network, the view is left unchanged.
            if (NetworkUtils.hasNetwork(owner.activity))
                new Thread(new FetchMessageTask(this)).start();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showBitmap((Bitmap) bitmap);
    }
}
