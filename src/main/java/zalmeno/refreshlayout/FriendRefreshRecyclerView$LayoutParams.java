/*
 * Layout parameters with extra left and top offsets, which FriendRefreshRecyclerView resets to 0
 * while measuring and reads when placing its list.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FriendRefreshRecyclerView$LayoutParams extends ViewGroup.LayoutParams {
    /**
     * Public fields that callers change in place.
     */
    public int top = 0;
    public int left = 0;

    public FriendRefreshRecyclerView$LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FriendRefreshRecyclerView$LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public FriendRefreshRecyclerView$LayoutParams(int width, int height) {
        super(width, height);
    }
}
