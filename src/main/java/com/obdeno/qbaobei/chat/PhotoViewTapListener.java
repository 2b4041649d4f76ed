/*
 * Closes the big-image activity when the photo itself is tapped; taps outside the photo are
 * ignored.
 */
package com.obdeno.qbaobei.chat;

import android.view.View;

class PhotoViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ShowBigImageActivity activity;

    PhotoViewTapListener(ShowBigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOutsidePhotoTap() {
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
