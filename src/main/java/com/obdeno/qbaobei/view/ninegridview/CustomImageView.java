/*
 * Drawee image view that greys its picture while pressed and loads a grid cell's image from a
 * remote URL or a local path. Touch handling tints the current drawable on press, clears the tint
 * on release or cancel, and then defers to the superclass. setCustomImageUrl stores the URL but
 * starts a load only while the view is attached, which the attach and detach callbacks track. When
 * the grid holds a single picture, a wide local image is sized by its aspect ratio.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.image.BitmapUtils;
import com.obdeno.common.util.DimenUtil;
import com.obdeno.common.util.ImageUtil;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;

/**
 * 按住效果的imageview
 */
public class CustomImageView extends SimpleDraweeView {
    private boolean isAttachedToWindow;
    private String url;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public void onAttachedToWindow() {
        isAttachedToWindow = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() keeps the multiply filter on this drawable instance instead of on
                    // state shared with other drawables.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCustomImageUrl(String image,int allNum) {
        if (TextUtils.isEmpty(image)) {
            return;
        }
        url = image;
        // A detached view only stores the URL and returns without loading.
        if (!isAttachedToWindow) {
            return;
        }
        if (BitmapUtils.isHttpUrl(image)) {//网络图
            GenericDraweeHierarchy hierarchy = getHierarchy();
            // Remote images show the line colour as a placeholder until the URI loads.
            hierarchy.setPlaceholderImage(R.color.common_line);
            setHierarchy(hierarchy);
            setImageURI(Uri.parse(image));
        }else {
            ScalingUtils.ScaleType type = ScalingUtils.ScaleType.CENTER_CROP;
            int size = DimenUtil.dpToPx(getContext(), 150.0F);
            int height = size;
            // Only a lone picture keeps its aspect: a ratio of 2 in a 150dp box (say 300px) gives
            // FIT_CENTER at 300x150, while a ratio of 1 or less stays a 300x300 center crop.
            if(allNum == 1){
                float radio =  ImageUtil.getImageRatio(image);
                Logger.logDebug("size = "+radio);
                if(radio > 1){
                    type = ScalingUtils.ScaleType.FIT_CENTER;
                    height = (int) (size/radio);
                }
            }
            Logger.logDebug("size = "+type);
            BitmapUtils.loadImageWithFocus(this, BitmapUtils.toUri(image), size, height,type);
        }

    }


}
