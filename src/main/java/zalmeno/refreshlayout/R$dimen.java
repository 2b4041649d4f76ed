/*
 * Integer IDs of dimension resources, resolved through Android's resource lookups.
 */
package zalmeno.refreshlayout;

public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296399;
    public static final int rainbow_panding = 2131296408;
}
