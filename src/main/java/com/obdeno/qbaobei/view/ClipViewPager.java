package com.obdeno.qbaobei.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that reports its paging to one ChangeViewCallback. Besides the usual position data,
 * onPageScrolled tells whether it is the first scroll step of a drag and whether the page has
 * moved more than half way; changeView comes when the pager settles.
 */
public class ClipViewPager extends ViewPager {

    private ChangeViewCallback changeViewCallback;
    private boolean firstScroll;
    private boolean movedOut;
    private int startItem;

    public interface ChangeViewCallback {
        /**
         * The pager has settled. isPipei: it came back to the page the drag started on.
         * isMoveOut: on the way it was dragged more than half a page.
         */
        void changeView(boolean isPipei, boolean isMoveOut);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, boolean isFirst, boolean isBig);

        void onPageSelected(int position);
    }

    public ClipViewPager(Context context) {
        super(context);
        init();
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                boolean isBig = Math.abs(position + positionOffset - startItem) > 0.5f;
                if (isBig) {
                    movedOut = true;
                }
                if (changeViewCallback != null) {
                    changeViewCallback.onPageScrolled(position, positionOffset, positionOffsetPixels, firstScroll, isBig);
                }
                firstScroll = false;
            }

            @Override
            public void onPageSelected(int position) {
                if (changeViewCallback != null) {
                    changeViewCallback.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    firstScroll = true;
                    movedOut = false;
                    startItem = getCurrentItem();
                } else if (state == SCROLL_STATE_IDLE && changeViewCallback != null) {
                    changeViewCallback.changeView(getCurrentItem() == startItem, movedOut);
                }
            }
        });
    }

    public void setChangeViewCallback(ChangeViewCallback callback) {
        this.changeViewCallback = callback;
    }
}
