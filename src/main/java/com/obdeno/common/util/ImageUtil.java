package com.obdeno.common.util;

import android.graphics.BitmapFactory;

import com.jf.image.BitmapUtils;

public class ImageUtil {

    /**
     * Width divided by height of the image file as it is shown, that is after its EXIF rotation;
     * 0 when the file cannot be read as an image.
     */
    public static float getImageRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 0;
        }
        int rotation = BitmapUtils.readExifRotation(path);
        if (rotation == 90 || rotation == 270) {
            return (float) options.outHeight / options.outWidth;
        }
        return (float) options.outWidth / options.outHeight;
    }
}
