package com.jf.gallery.crop.callback;

/**
 * Told whether GestureCropImageView.cropAndSaveImage wrote the cropped image.
 */
public interface CropCallback {

    void onCropSuccess();

    void onCropFailure(Exception e);
}
