/*
 * Stacks a GestureCropImageView under an OverlayView, both filling this layout. The two are linked
 * so the image view can hand its crop frame to the overlay. The getters let callers configure each
 * child.
 */
package com.jf.gallery.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪区域：底层是可手势操作的图片，上层是裁剪框遮罩
 */
public class UCropView extends FrameLayout {

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        // The image view places the frame, so it is the one that hands it to the overlay.
        cropImageView.overlayView = overlayView;
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second so it draws above the image.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
