package com.jf.gallery.crop.view;

/**
 * Told by GestureCropImageView when its image has loaded or failed to, and of every rotation and
 * scale change.
 */
public interface TransformImageListener {

    void onLoadComplete();

    void onLoadFailure(Exception e);

    /**
     * currentAngle is the image's rotation in degrees.
     */
    void onRotate(float currentAngle);

    /**
     * currentScale is view pixels per image pixel.
     */
    void onScale(float currentScale);
}
