package com.jf.image;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds output locations for captured media under a caller path or the public Pictures directory.
 */
public class MediaFileHelper {

    /** Create a file Uri for saving an image or video */
    public static Uri getOutputMediaUri(Context context, int type, String fileName) {
        return getMediaUriForPath(context, type, fileName, null);
    }

    /**
     * 为拍摄的照片生成存储的URI
     * @param context       . Context object
     * @param type          .  1 for an image, 2 for a video
     * @param fileName      . file name for media stored in local hd
     * @param storagePath   . if the media file need to stored in user predefined path, set this param, or it will be set to the path in default.
     * @return              . Uri
     */
    public static Uri getMediaUriForPath(Context context, int type, String fileName, String storagePath) {
        File mediaFile = createOutputMediaFile(context, type, fileName, storagePath);
        if (mediaFile == null) {
            return null;
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Only MEDIA_MOUNTED counts; a read-only mount returns false.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Create a File for saving an image or video
     */
    private static File createOutputMediaFile(Context context, int type, String fileName, String storagePath) {

        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = null;
        try {
            // An empty or null storagePath falls back to Pictures/<package name>.
            if (!TextUtils.isEmpty(storagePath)) {
                mediaStorageDir = new File(storagePath);
            } else {
                mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), context.getPackageName());
            }
            Log.d("TAG", "Successfully created mediaStorageDir: " + mediaStorageDir);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "Error in Creating mediaStorageDir: " + mediaStorageDir);
        }

        File mediaFile = null;
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("TAG", "failed to create directory, check if you have the WRITE_EXTERNAL_STORAGE permission");
                return null;
            }
        }

        // A caller file name is used as given, whatever the type, so its extension is not checked.
        if (!TextUtils.isEmpty(fileName)) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + fileName);
        } else {
            // Names resolve to the second, e.g. IMG_yyyyMMdd_HHmmss.jpg, so two calls within one
            // second give the same file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (type == 1) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            } else if (type == 2) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            } else {
                // Types other than 1 (image) and 2 (video) give no file.
                return null;
            }
        }

        return mediaFile;
    }

}
