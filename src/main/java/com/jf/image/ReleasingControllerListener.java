/*
 * Controller listener that holds a pipeline DataSource from BitmapUtils.loadResizedImage and
 * closes it once the controller reports the final image or a failure.
 */
package com.jf.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

final class ReleasingControllerListener extends BaseControllerListener<ImageInfo> {
    final com.facebook.datasource.DataSource reference;

    ReleasingControllerListener(com.facebook.datasource.DataSource ds) {
        this.reference = ds;
    }

    // Final image set: close the data source and release its result
    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        com.facebook.common.references.CloseableReference image = null;
        try {
            // The finally block runs even if getResult or the cast throws, so the source is closed
            // and any result reference is released.
            image = (com.facebook.common.references.CloseableReference) this.reference.getResult();
        } finally {
            this.reference.close();
            com.facebook.common.references.CloseableReference.closeSafely(image);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // On failure there is no result to release, so only the source is closed.
        super.onFailure(id, throwable);
        this.reference.close();
    }
}
