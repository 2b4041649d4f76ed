/*
 * Preview page for one MediaItem that shows a small thumbnail beneath a zoomable full image.
 * bindItem loads the thumbnail from the item's path, the full image from its name, and the capture
 * date. The view registers itself as the photo view's load listener, so the thumbnail is hidden
 * once the full image reports that loading ended.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.jf.image.BitmapUtils;
import com.jf.image.DateFormatter;
import com.obdeno.qbaobei.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单个预览视图
 */
public class SimplePreviewItem extends RelativeLayout implements PhotoLoadListener {

    private MediaItem item;
    public TextView dateView;
    private GalleryPhotoView photoView;
    private SimpleDraweeView imageView;

    public SimplePreviewItem(Context context) {
        super(context);
        initView(context, null);
    }

    public SimplePreviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public SimplePreviewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.gallery_view_item_photo_preview, this);
        photoView = (GalleryPhotoView) findViewById(R.id.photoview);
        imageView = (SimpleDraweeView) findViewById(R.id.image);
        dateView = (TextView) findViewById(R.id.date);

        photoView.setPhotoControllerListener(this);  // as PhotoLoadListener
    }

    public void bindItem(MediaItem item) {
        this.item = item;
        Uri displayUri = BitmapUtils.toUri(item.path);
        Uri bigUri = BitmapUtils.toUri(item.name);

        if (displayUri != null) {
            // A null path Uri skips the thumbnail; otherwise the image is requested resized to 120
            // x 120.
            BitmapUtils.loadResizedImage(imageView, displayUri, 120, 120);

        }

        // Without a dateAdded value, the date text is left untouched.
        if (item.dateAdded != null) {
            dateView.setText(DateFormatter.formatTimestamp(
                    item.dateAdded, "拍摄于:yyyy-MM-dd"));
        }

        photoView.setImageUri(bigUri, null);
    }

    /**
     * Does nothing, so the thumbnail stays visible until onLoadEnd arrives.
     */
    @Override
    public void onLoadStart(String uri) {
    }

    // 出现原图即高清图后隐藏缩略图。
    @Override
    public void onLoadEnd(String uri) {
        imageView.setVisibility(View.GONE);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        // Ignored if the inflated layout had no photo view.
        if (photoView != null) photoView.setOnPhotoTapListener(listener);
    }
}
