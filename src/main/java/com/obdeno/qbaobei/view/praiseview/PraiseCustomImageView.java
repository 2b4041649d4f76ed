/*
 * Avatar image view that loads its URL only while it is attached to a window, and turns gray while
 * pressed. setCustomImageUrl stores a non-empty URL and loads it at once if the view is attached.
 * onAttachedToWindow re-applies the stored URL, so a URL set while the view was detached is shown
 * when it attaches.
 */
package com.obdeno.qbaobei.view.praiseview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 自定义头像
 */

public class PraiseCustomImageView  extends SimpleDraweeView {

    /**
     * Updated in the attach and detach callbacks, and checked by setCustomImageUrl before it loads
     * anything.
     */
    private boolean isAttachedToWindow;

    private String url;

    public PraiseCustomImageView(Context context) {
        super(context);
    }

    public PraiseCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        isAttachedToWindow = true;
        // Applies a URL that was stored while the view was detached; if none was ever set, nothing
        // happens.
        setCustomImageUrl(url);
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
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate keeps the gray multiply tint on this drawable rather than on shared
                    // drawable state. UP and CANCEL clear the tint again.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable imageDrawable = getDrawable();
                if (imageDrawable != null) {
                    imageDrawable.mutate().clearColorFilter();
                }
                break;
        }
        // The tint is only visual, and the superclass still handles the event.
        return super.onTouchEvent(event);
    }

    public void setCustomImageUrl(String url) {
        // A null or empty URL is ignored, and the previously stored URL is kept.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            if (isAttachedToWindow) {
                setImageURI(Uri.parse(url));
            }
        }
    }
}
