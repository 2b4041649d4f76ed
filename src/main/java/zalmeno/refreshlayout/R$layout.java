/*
 * Integer IDs of layout resources to inflate; RefreshFooterView inflates layout_footer_view with
 * no parent and then sets its params itself.
 */
package zalmeno.refreshlayout;

public final class R$layout {
    public static final int layout_footer_view = 2130968757;
    public static final int load_more = 2130968763;
    public static final int pull_more_refresh = 2130968812;
    public static final int rainbow_iv = 2130968819;
    public static final int widget_pull_to_refresh = 2130968849;
    public static final int widget_pull_to_refresh_footer = 2130968850;
}
