package com.obdeno.qbaobei.mvp.v;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * The uploaded cover has been fetched into the image cache (or could not be): the upload dialog
 * closes and UserHomeActivity reloads, so the header shows the new cover.
 */
class CoverImageSubscriber extends BaseBitmapDataSubscriber {

    final UserHomeActivity activity;

    CoverImageSubscriber(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        activity.dismissProgress();
        activity.reload();
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // The upload itself succeeded, so the page is reloaded all the same.
        activity.dismissProgress();
        activity.reload();
    }
}
