/*
 * Controller listener that runs once the image pipeline finishes. It takes the decoded bitmap from
 * its data source, rotates it by the photo view's rotateDegree when that is non-zero, and sets it
 * on the GalleryPhotoView with FIT_CENTER scaling. It then tells the view's photoLoadListener that
 * the load ended.
 */
package com.jf.gallery.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jf.image.BitmapUtils;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    final GalleryPhotoView photoView;
    final DataSource dataSource;

    ImageLoadListener(GalleryPhotoView photoView, DataSource dataSource) {
        super();
        this.photoView = photoView;
        this.dataSource = dataSource;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            // Only a CloseableBitmap result with a non-null bitmap updates the view. A null result
            // or any other image type falls straight through to the cleanup.
            imageReference = (CloseableReference<CloseableImage>) dataSource.getResult();
            if (imageReference != null) {
                CloseableImage image = imageReference.get();
                if (image != null && image instanceof CloseableBitmap) {
                    Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                    if (bitmap != null) {
                        if (photoView.rotateDegree != 0) // rotate the bitmap when a rotation is set.
                            photoView.setImageBitmap(BitmapUtils.rotateBitmap(bitmap, photoView.rotateDegree));
                        else // or feed to photo view directly.
                            photoView.setImageBitmap(bitmap);
                        // then make sure setup scale to fit the photoView's scale type strategy
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }
        } finally {
            // The data source and the image reference are closed on every path, including when no
            // bitmap was found or setting it threw.
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
        }
        // Runs after the cleanup whether or not a bitmap was set, but is skipped if the try block
        // threw.
        photoView.photoLoadListener.onLoadEnd(id);
    }

    /**
     * Closes dataSource and passes the id on to onLoadStart; the throwable is not used.
     */
    @Override
    public void onFailure(String id, Throwable throwable) {
        dataSource.close();
        photoView.photoLoadListener.onLoadStart(id);
    }
}
