/*
 * Reacts to image-loading events from the crop view: a finished load fades the crop view to full
 * opacity over 300 ms, a failed load reports the error and closes the screen, and rotation and
 * scale changes are ignored.
 */
package com.jf.gallery.crop;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AccelerateInterpolator;

import com.jf.gallery.crop.view.TransformImageListener;

class CropTransformListener implements TransformImageListener {

    final UCropActivity activity;

    CropTransformListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void onLoadComplete() {
        activity.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onScale(float currentScale) {
    }

    @Override
    public void onLoadFailure(Exception e) {
        activity.setError(e);
        activity.finish();
    }
}
