package zalmeno.refreshlayout.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView with one replaceable scroll listener and scrolling that brings a row to the top.
 */
public class WrapRecyclerView extends RecyclerView {

    private OnScrollListener scrollListener;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the listener set by the last call.
     */
    public void setScrollListener(OnScrollListener listener) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
        scrollListener = listener;
        addOnScrollListener(listener);
    }

    /**
     * Scrolls so the row at this position is the first one shown. Other layouts than a linear one
     * only scroll the row into view.
     */
    public void scrollToItem(int position) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    /**
     * The list wraps no extra rows around the adapter's data, so a data position is a row
     * position.
     */
    public void scrollToDataPosition(int position) {
        scrollToItem(position);
    }
}
