/*
 * Integer IDs of custom XML attributes; the styleable arrays list these IDs, and index constants
 * there read their values back.
 */
package zalmeno.refreshlayout;

public final class R$attr {
    public static final int layoutManager = 2130772212;
    public static final int refreshColor = 2130772286;
    public static final int refreshColors = 2130772285;
    public static final int refreshType = 2130772284;
    public static final int reverseLayout = 2130772214;
    public static final int spanCount = 2130772213;
    public static final int stackFromEnd = 2130772215;
}
