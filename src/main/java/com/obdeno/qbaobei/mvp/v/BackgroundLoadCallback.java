package com.obdeno.qbaobei.mvp.v;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Puts the decoded story background on StoryPlayActivity. The bitmap is copied, because the
 * pipeline recycles its own once this returns.
 */
class BackgroundLoadCallback extends BaseBitmapDataSubscriber {

    final StoryPlayActivity activity;

    BackgroundLoadCallback(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        if (bitmap != null && !activity.isFinishing()) {
            activity.backgroundImage.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // The screen keeps its plain background.
    }
}
