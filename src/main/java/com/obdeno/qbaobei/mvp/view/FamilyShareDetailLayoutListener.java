package com.obdeno.qbaobei.mvp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.qbaobei.Counters;

class FamilyShareDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final FamilyShareDetailActivity activity;

    FamilyShareDetailLayoutListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.commentInput.getGlobalVisibleRect(r);
        // Measures only while the comment input is visible.
        if (activity.commentInput.getVisibility() == View.VISIBLE) {
            // Example: screenHeight 1920 and an input top of 1200 give 720.
            activity.keyboardHeight = Counters.screenHeight - r.top;
            // Above 400 the view scrolls by the gap. Example: height 700, inputOffset 300, scroll
            // 400; inputOffset becomes 700, so the next pass scrolls 0.
            if (activity.keyboardHeight > 400) {
                int offset = activity.keyboardHeight - activity.inputOffset;
                activity.scrollView.scrollBy(0, offset);
                activity.inputOffset += offset;
                activity.commentInput.isOpenMax = true;
            } else if (activity.commentInput.isOpenMax) {
                activity.commentInput.closeKebord();//关闭软键盘
                activity.commentInput.isOpenMax = false;
            }
        }
    }
}
