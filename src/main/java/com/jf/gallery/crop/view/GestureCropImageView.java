package com.jf.gallery.crop.view;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jf.gallery.crop.callback.CropCallback;
import com.jf.image.BitmapUtils;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪用的图片视图：单指移动，双指缩放、旋转，松手后图片自动回到能盖满裁剪框的位置
 * <p/>
 * The crop frame is centred in the view, inset by a 16dp margin, with the target aspect ratio
 * (the image's own ratio when none is set). cropAndSaveImage writes what lies inside the frame.
 */
public class GestureCropImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    private static final int FRAME_MARGIN_DP = 16;

    /**
     * Receives the frame; set by UCropView.
     */
    OverlayView overlayView;

    private final Matrix imageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final RectF cropRect = new RectF();

    private TransformImageListener transformListener;
    private Bitmap bitmap;
    private float targetAspectRatio = 0;
    private int maxResultImageSizeX = 0;
    private int maxResultImageSizeY = 0;
    private int minResultImageSizeX = 0;
    private int minResultImageSizeY = 0;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private int maxBitmapSize = 0;
    private float maxScaleMultiplier = 10.0F;
    private long imageToWrapCropBoundsAnimDuration = 500;

    /**
     * The scale at which the unrotated image just covers the frame; the largest scale is this times
     * maxScaleMultiplier.
     */
    private float minScale = 1;

    private ValueAnimator wrapAnimator;
    private final float[] animStartValues = new float[9];
    private final float[] animEndValues = new float[9];

    // Gesture state of the last touch event: focus point, and for two fingers their distance and
    // angle.
    private float lastFocusX;
    private float lastFocusY;
    private float lastSpan;
    private float lastAngle;
    private boolean lastTwoFingers;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformListener = listener;
    }

    /**
     * Decodes input, scaled down to the maximum bitmap size and turned upright by its EXIF
     * rotation, and shows it in the frame. The listener hears onLoadComplete or onLoadFailure.
     * The cropped image is written to the Uri given to cropAndSaveImage.
     */
    public void setImageUri(Uri input, Uri output) {
        Bitmap decoded;
        try {
            decoded = decodeBitmap(input);
        } catch (Exception e) {
            if (transformListener != null) transformListener.onLoadFailure(e);
            return;
        }
        if (decoded == null) {
            if (transformListener != null) transformListener.onLoadFailure(new IllegalArgumentException("Cannot decode " + input));
            return;
        }
        bitmap = decoded;
        setImageBitmap(bitmap);
        if (getWidth() > 0) {
            setupCropBounds();
        }
        if (transformListener != null) transformListener.onLoadComplete();
    }

    private Bitmap decodeBitmap(Uri uri) throws Exception {
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // Without a set maximum, the longer side of the screen is the limit.
        int maxSize = maxBitmapSize;
        if (maxSize <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxSize || options.outHeight / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap result;
        in = resolver.openInputStream(uri);
        try {
            result = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (result != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result = BitmapUtils.rotateBitmap(result, BitmapUtils.readExifRotation(uri.getPath()));
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null && w > 0 && h > 0) {
            setupCropBounds();
        }
    }

    /**
     * Places the frame and fits the image to cover it, centred and unrotated.
     */
    private void setupCropBounds() {
        float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
        float frameWidth = width;
        float frameHeight = width / ratio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        float left = (getWidth() - frameWidth) / 2;
        float top = (getHeight() - frameHeight) / 2;
        cropRect.set(left, top, left + frameWidth, top + frameHeight);
        if (overlayView != null) {
            overlayView.setCropRect(cropRect);
        }

        minScale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * minScale / 2,
                cropRect.centerY() - bitmap.getHeight() * minScale / 2);
        applyImageMatrix();
    }

    private void applyImageMatrix() {
        setImageMatrix(imageMatrix);
        if (transformListener != null) {
            transformListener.onScale(getCurrentScale());
            transformListener.onRotate(getCurrentAngle());
        }
    }

    private float getCurrentScale() {
        imageMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    private float getCurrentAngle() {
        imageMatrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * 0 or less uses the image's own aspect ratio.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (bitmap != null && getWidth() > 0) {
            setupCropBounds();
        }
    }

    /**
     * The width over height of the frame in use.
     */
    public float getTargetAspectRatio() {
        if (targetAspectRatio <= 0 && !cropRect.isEmpty()) {
            return cropRect.width() / cropRect.height();
        }
        return targetAspectRatio;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public void setMinResultImageSizeX(int minResultImageSizeX) {
        this.minResultImageSizeX = minResultImageSizeX;
    }

    public void setmMinResultImageSizeY(int minResultImageSizeY) {
        this.minResultImageSizeY = minResultImageSizeY;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /**
     * The longest side a loaded bitmap may have; 0 or less uses the screen's longer side.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        this.imageToWrapCropBoundsAnimDuration = duration;
    }

    public void cancelAllAnimations() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelAllAnimations();
                readGesture(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                readGesture(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger still counts in this event, so it is left out.
                readGesture(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                float focusX = lastFocusX;
                float focusY = lastFocusY;
                float span = lastSpan;
                float angle = lastAngle;
                boolean twoFingers = lastTwoFingers;
                readGesture(event, -1);
                imageMatrix.postTranslate(lastFocusX - focusX, lastFocusY - focusY);
                if (twoFingers && lastTwoFingers) {
                    if (scaleEnabled && span > 0) {
                        float factor = lastSpan / span;
                        float maxScale = minScale * maxScaleMultiplier;
                        if (getCurrentScale() * factor > maxScale) {
                            factor = maxScale / getCurrentScale();
                        }
                        imageMatrix.postScale(factor, factor, lastFocusX, lastFocusY);
                    }
                    if (rotateEnabled) {
                        float delta = lastAngle - angle;
                        // atan2 jumps by 360 degrees where it wraps round.
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        imageMatrix.postRotate(delta, lastFocusX, lastFocusY);
                    }
                }
                applyImageMatrix();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds(true);
                break;
        }
        return true;
    }

    /**
     * Reads the focus of the fingers on the screen, and the distance and angle between the first
     * two, leaving out the finger at skipIndex.
     */
    private void readGesture(MotionEvent event, int skipIndex) {
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        float firstX = 0;
        float firstY = 0;
        float secondX = 0;
        float secondY = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            float x = event.getX(i);
            float y = event.getY(i);
            if (count == 0) {
                firstX = x;
                firstY = y;
            } else if (count == 1) {
                secondX = x;
                secondY = y;
            }
            sumX += x;
            sumY += y;
            count++;
        }
        if (count == 0) {
            return;
        }
        lastFocusX = sumX / count;
        lastFocusY = sumY / count;
        lastTwoFingers = count >= 2;
        if (lastTwoFingers) {
            lastSpan = (float) Math.hypot(secondX - firstX, secondY - firstY);
            lastAngle = (float) Math.toDegrees(Math.atan2(secondY - firstY, secondX - firstX));
        }
    }

    /**
     * Scales the image up around the frame's centre until it can cover the frame, then moves it
     * until it does, so that no part of the frame lies outside the image.
     */
    private void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        Matrix target = new Matrix(imageMatrix);
        RectF bounds = cropBoundsInImage(target);
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        if (scale > 1) {
            target.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            bounds = cropBoundsInImage(target);
        }
        // The shift is in image pixels: the frame's corners move by it inside the image.
        float shiftX = bounds.left < 0 ? -bounds.left : (bounds.right > bitmap.getWidth() ? bitmap.getWidth() - bounds.right : 0);
        float shiftY = bounds.top < 0 ? -bounds.top : (bounds.bottom > bitmap.getHeight() ? bitmap.getHeight() - bounds.bottom : 0);
        target.preTranslate(-shiftX, -shiftY);
        if (target.equals(imageMatrix)) {
            return;
        }
        if (animate && imageToWrapCropBoundsAnimDuration > 0) {
            imageMatrix.getValues(animStartValues);
            target.getValues(animEndValues);
            wrapAnimator = ValueAnimator.ofFloat(0, 1);
            wrapAnimator.setDuration(imageToWrapCropBoundsAnimDuration);
            wrapAnimator.addUpdateListener(this);
            wrapAnimator.start();
        } else {
            imageMatrix.set(target);
            applyImageMatrix();
        }
    }

    /**
     * The smallest image-space rectangle holding the frame's four corners under matrix.
     */
    private RectF cropBoundsInImage(Matrix matrix) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] corners = new float[]{
                cropRect.left, cropRect.top,
                cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom,
                cropRect.left, cropRect.bottom
        };
        inverse.mapPoints(corners);
        RectF bounds = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            bounds.union(corners[i], corners[i + 1]);
        }
        return bounds;
    }

    /**
     * The rotation stays the same while wrapping, so the matrix values can be blended one by one.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        float[] values = new float[9];
        for (int i = 0; i < values.length; i++) {
            values[i] = animStartValues[i] + (animEndValues[i] - animStartValues[i]) * fraction;
        }
        imageMatrix.setValues(values);
        applyImageMatrix();
    }

    /**
     * Writes what lies inside the frame to output. The size is the frame's size in image pixels,
     * scaled down to fit the maximum result size, or else up to reach the minimum result size.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, Uri output, CropCallback callback) {
        cancelAllAnimations();
        setImageToWrapCropBounds(false);
        try {
            float scale = getCurrentScale();
            float width = cropRect.width() / scale;
            float height = cropRect.height() / scale;
            float resize = 1;
            if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                    && (width > maxResultImageSizeX || height > maxResultImageSizeY)) {
                resize = Math.min(maxResultImageSizeX / width, maxResultImageSizeY / height);
            } else if (minResultImageSizeX > 0 && minResultImageSizeY > 0
                    && (width < minResultImageSizeX || height < minResultImageSizeY)) {
                resize = Math.max(minResultImageSizeX / width, minResultImageSizeY / height);
            }
            int outWidth = Math.max(1, Math.round(width * resize));
            int outHeight = Math.max(1, Math.round(height * resize));

            Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Matrix drawMatrix = new Matrix(imageMatrix);
            drawMatrix.postTranslate(-cropRect.left, -cropRect.top);
            drawMatrix.postScale(outWidth / cropRect.width(), outHeight / cropRect.height());
            new Canvas(result).drawBitmap(bitmap, drawMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));

            OutputStream out = getContext().getContentResolver().openOutputStream(output);
            try {
                result.compress(format, quality, out);
            } finally {
                out.close();
            }
            result.recycle();
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onCropSuccess();
    }
}
