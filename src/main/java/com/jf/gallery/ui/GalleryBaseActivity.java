package com.jf.gallery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jf.gallery.crop.UCropBuilder;
import com.jf.gallery.crop.UCropOptions;
import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.image.CameraHelper;
import com.jf.image.MediaFileHelper;
import com.jf.image.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 带拍照、图片预览和裁剪功能的Activity基类
 * <p/>
 * Results come back through the hooks: onImageResult for a camera photo (request 3),
 * onImagesSelected for the picker's list (5), onImagesChanged for the list an edit preview returns
 * (8) and onCropResult for the cropped file (69). Only RESULT_OK reaches a hook.
 */
public class GalleryBaseActivity extends AppCompatActivity {

    /**
     * Screen height in pixels, read in onCreate.
     */
    protected int screenHeight;

    /**
     * The file the camera was asked to write; set by openCamera.
     */
    protected Uri cameraUri;

    /**
     * The file the crop screen writes; set by cropImage.
     */
    protected Uri cropOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHeight = ScreenUtils.getDisplayMetrics(this).heightPixels;
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    /**
     * Where openCamera has the camera write, by default a new file under Pictures/<package name>.
     */
    protected Uri createCameraUri() {
        return MediaFileHelper.getMediaUriForPath(this, 1, "", null);
    }

    /**
     * Opens the camera on a new file from createCameraUri. The photo arrives in onImageResult.
     */
    protected void openCamera() {
        cameraUri = createCameraUri();
        CameraHelper.startCamera(this, cameraUri);
    }

    /**
     * Shows paths from index on. With isEdit the preview can delete photos; with isPreview the
     * list left when it closes arrives in onImagesChanged.
     */
    protected void openPreview(List<MediaItem> paths, int index, boolean isEdit, boolean isPreview) {
        Intent intent = new Intent(this, SimplePreviewActivity.class);
        SelectionResult result = new SelectionResult();
        result.setItems(paths);
        result.setFinished(isEdit);
        result.setIndex(index);
        intent.putExtra("paths", result);
        if (isPreview) {
            startActivityForResult(intent, 8);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Opens the crop screen on source with the frame at aspectX:aspectY. Each crop overwrites the
     * same cache file. The result arrives in onCropResult.
     */
    protected void cropImage(Uri source, float aspectX, float aspectY) {
        File cacheFile = new File(getCacheDir(), "qbb_crop.jpeg");
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        cropOutputUri = Uri.fromFile(cacheFile);
        UCropBuilder builder = UCropBuilder.of(source, cropOutputUri).withAspectRatio(aspectX, aspectY);
        // A 1:1 crop needs at least 300x300, any other ratio at least 800x600.
        if (aspectX == aspectY && aspectX == 1) {
            builder.withMinResultSize(300, 300);
        } else {
            builder.withMinResultSize(800, 600);
        }
        UCropOptions options = new UCropOptions();
        options.setCompressionQuality(99);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(1, 0, 0);
        options.setMaxScaleMultiplier(2);
        builder.withOptions(options).start(this);
    }

    /**
     * The camera wrote uri.
     */
    protected void onImageResult(Intent data, Uri uri) {
    }

    /**
     * The picker returned images.
     */
    protected void onImagesSelected(Intent data, ArrayList<MediaItem> images) {
    }

    /**
     * An edit preview returned the images left in it.
     */
    protected void onImagesChanged(Intent data, ArrayList<MediaItem> images) {
    }

    /**
     * The crop screen wrote uri.
     */
    protected void onCropResult(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                onImageResult(data, cameraUri);
                break;
            case 5:
                onImagesSelected(data, (ArrayList<MediaItem>) data.getSerializableExtra("SELECT_IMAGES"));
                break;
            case 8:
                onImagesChanged(data, (ArrayList<MediaItem>) data.getSerializableExtra("SELECT_IMAGES"));
                break;
            case 69:
                onCropResult((Uri) data.getParcelableExtra("android.support.v4.OutputUri"));
                break;
        }
    }
}
