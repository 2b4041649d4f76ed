/*
 * Emoji panel container that reports changes in its own visibility to one listener, which
 * EmojiInputLayout uses to swap its switch-button icon.
 */
package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EmojiLayout extends LinearLayout {

    private EmojiLayoutInterface mEmojiLayoutInterface;

    public EmojiLayout(Context context) {
        super(context);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // The framework also calls this when an ancestor's visibility changes; the changedView
        // check forwards only this view's own changes.
        if (mEmojiLayoutInterface != null && changedView == this) {
            mEmojiLayoutInterface.onEmojiLayoutVisiblityChanged(changedView,
                    visibility);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setEmojiLayoutInterface(EmojiLayoutInterface emojiLayoutInterface) {
        mEmojiLayoutInterface = emojiLayoutInterface;
    }

    interface EmojiLayoutInterface {
        void onEmojiLayoutVisiblityChanged(View changeView, int visibility);
    }

}
