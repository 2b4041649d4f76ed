package com.obdeno.qbaobei.mvp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.qbaobei.Counters;

class BabyShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BabyShareDetailActivity activity;

    BabyShareLayoutListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.commentInput.getGlobalVisibleRect(r);

        if (activity.commentInput.getVisibility() == View.VISIBLE) {
            // offset is how far the input's top sits above Counters.screenHeight. For example, a screenHeight of
            // 1800 and a top of 1200 give 600.
            activity.offset = Counters.screenHeight - r.top;
            // input pushed up far enough: scroll the content along, without triggering the scroll listener
            if (activity.offset > 400) {
                // This scrolls by the gap from the stored position. For example, offset 600 with
                // counter 450 scrolls 150, and counter becomes 600.
                int scrollH = activity.offset - activity.counter;
                // Swapping the scroll listener out around scrollBy keeps BabyShareScrollListener
                // from closing the keyboard on this scroll.
                activity.scrollView.setOnScrollChangeListener(activity.extraScrollListener);
                activity.scrollView.scrollBy(0, scrollH);
                activity.scrollView.setOnScrollChangeListener(activity.scrollChangeListener);
                activity.counter = activity.counter + scrollH;
                activity.commentInput.isOpenMax = true;
            } else {
                // At 400 or less, a raised input means the keyboard has gone down, so it is closed
                // and the max state is reset.
                if(activity.commentInput.isOpenMax) {
                    activity.commentInput.closeKebord();
                    activity.commentInput.isOpenMax = false;
                }
            }
        }
    }
}
