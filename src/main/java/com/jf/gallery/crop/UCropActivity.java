/*
 * Hosts the crop screen: onCreate binds the views, then reads the launching Intent for the source
 * and output Uris and for crop, compression and overlay options. Saving starts from the right
 * control through cropAndSaveImage, and CropResultCallback turns its outcome into a result Intent.
 * Success returns RESULT_OK with the output Uri and aspect ratio. Failures reported through
 * setError return code 96 with the throwable, and the screen then finishes.
 */
package com.jf.gallery.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jf.gallery.R;
import com.jf.gallery.crop.view.GestureCropImageView;
import com.jf.gallery.crop.view.OverlayView;
import com.jf.gallery.crop.view.TransformImageListener;
import com.jf.gallery.crop.view.UCropView;

/**
 * uCrop的裁剪页面
 */
public class UCropActivity extends Activity {


    /**
     * Used when the Intent gives no compression format name.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /*控件*/
     UCropView cropView;
     /**
      * Package-visible, like cropView and outputUri, so CropResultCallback can read the target
      * aspect ratio and CropTransformListener can fade cropView in.
      */
     GestureCropImageView cropImageView;
    private OverlayView overlayView;
    /*裁剪手势*/
    private int[] allowedGestures = new int[]{1, 2, 3};
    /**
     * Replaced in applyOptions, so the result is JPEG at quality 90 unless the Intent says
     * otherwise.
     */
    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    /*压缩质量*/
    private int compressQuality = 90;
    /*裁剪后出路图片的地址*/
     Uri outputUri;

     /**
      * Both listeners only keep this activity; initViews attaches them to views.
      */
     private View.OnClickListener clickListener = new ButtonClickListener(this);
     private TransformImageListener transformListener = new CropTransformListener(this);

    
    
    
    /**
     * Must run before processIntent, which configures cropImageView and overlayView through these
     * references.
     */
    private void initViews() {
        cropView = (UCropView) findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        findViewById(R.id.left_control).setOnClickListener(clickListener);
        findViewById(R.id.right_control).setOnClickListener(clickListener);
        cropImageView.setTransformImageListener(transformListener);
    }

    private void processIntent(Intent intent) {
        
        //原始图片
        final Uri inputUri = (Uri) intent.getParcelableExtra("android.support.v4.InputUri");
        //裁剪后的输出图片
        outputUri  = (Uri) intent.getParcelableExtra("android.support.v4.OutputUri");
        //获取配置信息
        applyOptions(intent);
        // finish() does not return from this method, so the ratio and size settings below still
        // run after an error.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setError(e);
                finish();
            }
        } else {
            setError(new NullPointerException(getString(R.string.UCrop_msg_input_null)));
            finish();
        }

        float aspectRatioX = intent.getFloatExtra("android.support.v4.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("android.support.v4.AspectRatioY", 0);

        //设置裁剪宽高比例
        if (intent.getBooleanExtra("android.support.v4.AspectRatioSet", false)) {
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                // For example, X 16 and Y 9 give 1.777...; if either is zero or negative, as after
                // withFreeAspectRatio, the target is 0.
                cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(0.0F);
            }
        }

        //裁剪后最大宽高
        if (intent.getBooleanExtra("android.support.v4.MaxSizeSet", false)) {
            // Defaults of 1000 apply when the flag is set without values; a non-positive side only
            // logs a warning and leaves the view unchanged.
            int maxSizeX = intent.getIntExtra("android.support.v4.MaxSizeX", 1000);
            int maxSizeY = intent.getIntExtra("android.support.v4.MaxSizeY", 1000);
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w("UCropActivity", "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }

        //裁剪后最小宽高
        if (intent.getBooleanExtra("android.support.v4.MixSizeSet", false)) {
            int minSizeX = intent.getIntExtra("android.support.v4.MixSizeX", 1);
            int minSizeY = intent.getIntExtra("android.support.v4.MixSizeY", 1);
            // Both sides must exceed 1, so the default of 1 is never applied; otherwise only a
            // warning is logged.
            if (minSizeX > 1 && minSizeY > 1) {
                cropImageView.setMinResultImageSizeX(minSizeX);
                cropImageView.setmMinResultImageSizeY(minSizeY);
            } else {
                Log.w("UCropActivity", "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }

    }

    /**
     * Sends the URI of the cropped image, and aspect ratio back to the caller.
     */
    final void setResultData(final Uri uri, float ratioX) {
        // When called from CropResultCallback, ratioX is the crop view's target aspect ratio.
        setResult(RESULT_OK, new Intent().putExtra("android.support.v4.OutputUri", uri).putExtra("android.support.v4.CropAspectRatio", ratioX));
    }

    /**
     * Sends the error back to the caller.
     */
    void setError(Throwable throwable) {
        // 96 is the error result code; the throwable travels as a Serializable extra.
        setResult(96, new Intent().putExtra("android.support.v4.Error", throwable));
    }

    /**
     * Save the cropped image to the output Uri set in the Intent called this Activity
     */
    final void cropAndSaveImage() {
        Log.d("AA","basisConfigcropAndSaveImage");
        // Writes to outputUri with the format and quality from applyOptions; CropResultCallback
        // then sets the result and finishes.
        cropImageView.cropAndSaveImage(compressFormat, compressQuality, outputUri, new CropResultCallback(this));
    }

    /**
     * Read values from the Intent called to the UCropActivity
     *
     * @param intent should call this Activity
     */
    private void applyOptions(Intent intent) {
        final String compressionFormatName = intent.getStringExtra("android.support.v4.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // valueOf needs an exact enum constant name such as JPEG or PNG; any other text throws
            // IllegalArgumentException.
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        this.compressQuality = intent.getIntExtra("android.support.v4.CompressionQuality", 90);

        int[] allowedGestures = intent.getIntArrayExtra("android.support.v4.AllowedGestures");
        // Anything but a three-element array keeps the defaults and leaves the scale and rotate
        // settings untouched.
        if (allowedGestures != null && allowedGestures.length == 3) {
            this.allowedGestures = allowedGestures;
            // If index 2 equals 3, both gestures are enabled; otherwise index 0 picks one, 1 for
            // scale and 2 for rotate. For example, UCropOptions.setAllowedGestures(1, 2, 3)
            // enables both.
            cropImageView.setScaleEnabled(this.allowedGestures[2] == 3 || this.allowedGestures[0] == 1);
            cropImageView.setRotateEnabled(this.allowedGestures[2] == 3 || this.allowedGestures[0] == 2);
        }

        cropImageView.setMaxBitmapSize(intent.getIntExtra("android.support.v4.MaxBitmapSize", 0));

        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("android.support.v4.MaxScaleMultiplier", 10.0F));

        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("android.support.v4.ImageToCropBoundsAnimDuration", 500));

        // Colors and stroke widths fall back to resources, and the grid defaults to 2 rows and 2
        // columns.
        overlayView.setDimmedColor(intent.getIntExtra("android.support.v4.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setOvalDimmedLayer(intent.getBooleanExtra("android.support.v4.OvalDimmedLayer", false));

        overlayView.setShowCropFrame(intent.getBooleanExtra("android.support.v4.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent.getIntExtra("android.support.v4.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("android.support.v4.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        overlayView.setShowCropGrid(intent.getBooleanExtra("android.support.v4.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("android.support.v4.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("android.support.v4.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent.getIntExtra("android.support.v4.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("android.support.v4.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        final Intent intent = getIntent();

        // Views are bound before the Intent is read, since option handling uses them.
        initViews();
        processIntent(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops running crop-view animations when the screen leaves the foreground.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }
}
