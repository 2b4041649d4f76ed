/*
 * Attribute ID arrays handed to obtainStyledAttributes, with index constants that pick each
 * attribute's value out of the returned typed array.
 */
package zalmeno.refreshlayout;

public final class R$styleable {
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * Each index equals the attribute's position in its array: refreshType is at 0, refreshColors
     * at 1 and refreshColor at 2, so reordering the array requires changing these.
     */
    public static final int refresh_PullRefreshLayout_refreshColor = 2;
    public static final int refresh_PullRefreshLayout_refreshColors = 1;
    public static final int refresh_PullRefreshLayout_refreshType = 0;
    public static final int[] RecyclerView = {16842948, R$attr.layoutManager, R$attr.spanCount, R$attr.reverseLayout, R$attr.stackFromEnd};
    public static final int[] refresh_PullRefreshLayout = {R$attr.refreshType, R$attr.refreshColors, R$attr.refreshColor};
}
