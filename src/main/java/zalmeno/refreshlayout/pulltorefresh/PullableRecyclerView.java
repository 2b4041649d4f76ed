package zalmeno.refreshlayout.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list inside PullToRefreshLayoutQbb.
 */
public class PullableRecyclerView extends WrapRecyclerView {

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adapter position of the first row shown, or NO_POSITION while no row is laid out.
     */
    public int getFirstVisibleItemPosition() {
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }
}
