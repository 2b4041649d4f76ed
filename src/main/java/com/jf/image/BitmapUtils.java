/*
 * Image helpers: decode a local file downsampled and rotated to a target size, rotate or save a
 * bitmap, turn path strings into URIs, read the EXIF rotation, and load views through Fresco with
 * resize options. loadResizedImage pairs its request with a separately fetched DataSource, which
 * ReleasingControllerListener closes once the image is set or fails. compressFile combines
 * readExifRotation, decodeScaledBitmap and saveBitmap to rewrite a photo in place.
 */
package com.jf.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Matched with contains, so a prefix counts anywhere in the string, not only at its start.
     */
    public static final String[] URI_PREFIXES = new String[]{
            "http://",
            "https://",
            "file://",
            "content://",
            "asset://",
            "res://"
    };

    public static final String[] HTTP_PREFIXES = new String[]{ "http://",
                                                               "https://"
                                                            };

    /**
     * 根据角度对图片进行旋转
     * @param bitmap
     * @param degrees
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Zero or negative degrees return the input as it is; on any Exception or Error, such as
        // OutOfMemoryError, the original bitmap is returned too.
        if (degrees > 0) {
            try {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                // The source bitmap is not recycled, so the caller keeps both bitmaps.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), m, true);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 对图片进行缩放及旋转
     * @param filePath          . file's path
     * @param degrees           . rotate degree
     * @param reqWidth          . target width
     * @param reqHeight         . target height
     * @return  Bitmap          . bitmap data
     */
    public static Bitmap decodeScaledBitmap(String filePath, int degrees, int reqWidth, int reqHeight) {
        Bitmap result = null;
        try {
            boolean compressed = false;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            // The first pass decodes bounds only, filling outWidth and outHeight without
            // allocating pixels.
            ops.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(filePath);
            try {
                BitmapFactory.decodeFileDescriptor(in.getFD(), null, ops);
            } finally {
                in.close();
            }
            int bw = 0;
            int bh = 0;
            // Width and height are swapped for 90 and 270 so they are compared after rotation; a
            // 4000x3000 file at 90 is checked as 3000x4000.
            if (degrees == 90 || degrees == 270) {
                bw = ops.outHeight;
                bh = ops.outWidth;
            } else {
                bw = ops.outWidth;
                bh = ops.outHeight;
            }
            if (bw > reqWidth || bh > reqHeight) {
                float ra = ((float)bw / (float)reqWidth);
                float rb = ((float)bh / (float)reqHeight);

                ops.inJustDecodeBounds = false;
                File f = new File(filePath);
                // 文件大于500kb，进行缩放处理
                if (f.length() > 500*1024) {
                    ops.inSampleSize = (int)Math.max(ra, rb);
                    compressed = true;
                }
                // Files of 500 KB or less reach this line with inSampleSize unset and decode at
                // full size.
                result = BitmapFactory.decodeFile(filePath, ops);
            } else {
                result = BitmapFactory.decodeFile(filePath);
            }
            // Rotation happens after decoding; the unrotated bitmap is not recycled.
            if (degrees > 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);
            }
            int _cw = result.getWidth();
            int _ch = result.getHeight();
            // The final scale runs only for sampled decodes and divides by the larger ratio so
            // both sides fit. Continuing the example, a 1500x1200 decode gives rate 1.5 and
            // becomes 1000x800.
            if ((_cw > reqWidth || _ch > reqHeight) && compressed) {
                float rate = Math.max((float)_cw /(float)reqWidth, (float)_ch /(float)reqHeight);
                Bitmap newBitmap = Bitmap.createScaledBitmap(result, (int)(_cw/rate), (int)(_ch/rate), true);
                // The intermediate bitmap is recycled only after the scaled copy exists.
                result.recycle();
                return newBitmap;
            }
        } catch (Exception e) {

        }
        // Exceptions above are swallowed, so the caller gets whatever result held at that point,
        // or null if decoding never finished.
        return result;
    }

    /**
     * 对文件路径进行处理以一uri的格式返回
     * @param path
     * @return
     */
    public static Uri toUri(String path) {
        // A null or empty path gives null; a string containing a known prefix is parsed as a URI,
        // and anything else becomes a file URI.
        if (!TextUtils.isEmpty(path)) {
            for (String prefix : URI_PREFIXES) {
                if (path.contains(prefix)) {
                    return Uri.parse(path);
                }
            }
            return Uri.fromFile(new File(path));
        }
        return null;
    }

    /*
        保存bitmap到本地
     */
    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat ft, File target, int quality) {
        // Any existing target is deleted first; errors while writing are printed, not thrown.
        if (target.exists()) {
            target.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(ft, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /*
        根据尺寸加载图片,相当于压缩
     */
    public static void loadResizedImage(SimpleDraweeView imageView, Uri uri, int width, int height) {
        // FOCUS_CROP fills the view and crops around the focus point.
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        // ResizeOptions asks the pipeline to decode at about width by height, with the
        // downsampling that GalleryInitializer turns on, instead of at full size.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height))
                .setAutoRotateEnabled(true)
                .build();

        // The same request is also fetched directly; its DataSource goes to
        // ReleasingControllerListener, which closes it when the controller reports a final image
        // or a failure.
        DataSource ds = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, imageView);
        // Passing the old controller lets a recycled view reuse it.
        com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(request)
                .setControllerListener(new ReleasingControllerListener(ds))
                .build();
        imageView.setController(controller);
    }

    /*
        设置缩放类型
     */
    public static void loadImageWithFocus(SimpleDraweeView imageView, Uri uri, int width, int height, ScalingUtils.ScaleType scaleType) {
        // Same request setup as loadResizedImage but with the caller's scale type and no separate
        // DataSource fetch.
        imageView.getHierarchy().setActualImageScaleType(scaleType);
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height))
                .setAutoRotateEnabled(true)
                .build();

        com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(request)
                .build();
        imageView.setController(controller);
    }

    /*
        压缩文件
     */
    public static void compressFile(String fileName, int angle, int width, int height, int type) {
        // The file is rewritten only when its EXIF orientation is nonzero. The rotation applied is
        // the angle argument, and the result overwrites fileName as a JPEG at quality 90.
        try {
            if (!TextUtils.isEmpty(fileName)) {
                int angleInPhoto = readExifRotation(fileName);
                if (angleInPhoto != 0) {
                    Bitmap bm = decodeScaledBitmap(fileName, angle, width, height);
                    if (bm != null) {
                        saveBitmap(bm, Bitmap.CompressFormat.JPEG, new File(fileName), 90);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        判断字符串形式的路径是否是网络路径
     */
    public static boolean isHttpUrl(String path) {
        // Uses contains, so the prefix can appear anywhere in the string.
        if (!TextUtils.isEmpty(path)) {
            for (String prefix : HTTP_PREFIXES) {
                if (path.contains(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
        读取图片的旋转角度
     */
    public static int readExifRotation(String file) {
        // Maps the EXIF orientation to 90, 180 or 270 degrees; normal, missing, flipped or
        // unreadable (IOException) orientations give 0.
        ExifInterface exifInterface = null;
        int rotation = 0;
        try {
            exifInterface = new ExifInterface(file);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }
}
