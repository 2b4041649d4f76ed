package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.qbaobei.mvp.m.KeyboardHeightStore;
import com.obdeno.qbaobei.view.CommentInpuEt;

/**
 * The comment input bar of CommentInpuEt under the names the feed page uses, plus a watch that
 * records the soft keyboard's height for the emoji panel.
 */
public class CommentInputLayout extends CommentInpuEt {

    /**
     * A smaller covered height is taken for the navigation bar rather than a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    public CommentInputLayout(Context context) {
        super(context);
    }

    public CommentInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHint(String hint) {
        initHint(hint);
    }

    public void setOnSendCommentListener(SendCommentListener listener) {
        setSendCommentListener(listener);
    }

    /**
     * Hides the bar, clears its text and closes the keyboard.
     */
    public void close() {
        hidInputCommentEt();
    }

    /**
     * Watches the window that holds view: when the keyboard covers part of it, the covered height
     * is stored in KeyboardHeightStore.
     */
    public void checkKeyboardHeight(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                view.getWindowVisibleDisplayFrame(visible);
                int covered = view.getRootView().getHeight() - visible.bottom;
                if (covered > MIN_KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density) {
                    KeyboardHeightStore.getInstance().setKeyboardHeight(covered);
                }
            }
        });
    }
}
