/*
 * Ends the crop screen once saving finishes: success returns the output Uri and target aspect
 * ratio, failure returns the exception, and both then finish.
 */
package com.jf.gallery.crop;

import com.jf.gallery.crop.callback.CropCallback;

class CropResultCallback implements CropCallback {

    final UCropActivity activity;

    CropResultCallback(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropSuccess() {
        activity.setResultData(activity.outputUri, activity.cropImageView.getTargetAspectRatio());
        activity.finish();
    }

    @Override
    public void onCropFailure(Exception e) {
        activity.setError(e);
        activity.finish();
    }
}
