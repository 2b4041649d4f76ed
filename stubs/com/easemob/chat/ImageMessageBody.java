// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.ImageMessageBody), which no registry serves.
package com.easemob.chat;

import android.graphics.BitmapFactory;

import com.easemob.util.PathUtil;

import java.io.File;

/**
 * An image: the local file, and once sent, where the server keeps it and its thumbnail. The
 * receiver's copy points its local file into PathUtil's image directory, where
 * EMChatManager.asyncFetchMessage downloads it.
 */
public class ImageMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;
    String thumbnailUrl;
    String secret;
    boolean sendOriginalImage;
    private final int width;
    private final int height;

    public ImageMessageBody(File imageFile) {
        localUrl = imageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    private ImageMessageBody(ImageMessageBody sent) {
        remoteUrl = sent.remoteUrl;
        thumbnailUrl = sent.thumbnailUrl;
        secret = sent.secret;
        width = sent.width;
        height = sent.height;
        localUrl = new File(PathUtil.getInstance().getImagePath(), new File(remoteUrl).getName()).getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * The share secret the server asks for when the file is downloaded.
     */
    public String getSecret() {
        return secret;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * true sends the file as it is; false sends a copy scaled down first.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    @Override
    MessageBody copyForReceiver() {
        return new ImageMessageBody(this);
    }
}
