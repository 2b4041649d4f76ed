package com.jf.gallery.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import uk.co.senab.photoview.PhotoView;

/**
 * 可缩放的大图视图：图片由图片管线加载，解码后的位图交给PhotoView显示
 * <p/>
 * The drawee holder only drives the request; ImageLoadListener puts the decoded bitmap into the
 * view and reports the end of loading to photoLoadListener.
 */
public class GalleryPhotoView extends PhotoView {

    /**
     * Degrees the loaded bitmap is turned by before it is shown; 0 shows it as decoded.
     */
    int rotateDegree = 0;
    PhotoLoadListener photoLoadListener;

    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    public GalleryPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources()).build(), context);
    }

    public void setPhotoControllerListener(PhotoLoadListener listener) {
        this.photoLoadListener = listener;
    }

    /**
     * Loads uri, resized to options when they are given, and shows it once decoded.
     */
    public void setImageUri(Uri uri, ResizeOptions options) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(options)
                .setAutoRotateEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .setControllerListener(new ImageLoadListener(this, dataSource))
                .build();
        draweeHolder.setController(controller);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        draweeHolder.onDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        draweeHolder.onAttach();
    }
}
