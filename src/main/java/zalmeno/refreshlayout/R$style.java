/*
 * Holds the integer ID of one style resource for lookup.
 */
package zalmeno.refreshlayout;

public final class R$style {
    public static final int JfRecyclerViewStyle = 2131361993;
}
