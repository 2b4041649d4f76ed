/*
 * Integer view IDs that layout XML assigns and findViewById uses to locate widgets inside inflated
 * layouts. RefreshFooterView looks up three of them after inflating its footer layout: the content
 * area, the progress spinner and the hint text.
 */
package zalmeno.refreshlayout;

public final class R$id {
    public static final int ab__id_adapter_item_type_render = 2131623936;
    public static final int circles = 2131624010;
    public static final int footer = 2131624964;
    /**
     * RefreshFooterView writes hint text into this view and makes it invisible while setState
     * shows only the spinner for state 2.
     */
    public static final int footer_hint_textview = 2131624678;
    /**
     * RefreshFooterView switches this view between visible, invisible and gone in setState.
     */
    public static final int footer_progressbar = 2131624677;
    public static final int item_touch_helper_previous_elevation = 2131623943;
    public static final int loadingLl = 2131624688;
    public static final int loading_icon = 2131624689;
    public static final int loadmore_view = 2131624686;
    public static final int loadstate_iv = 2131624691;
    public static final int loadstate_tv = 2131624690;
    public static final int material = 2131624011;
    public static final int pullMoreRecyclerView = 2131624843;
    public static final int pullMoreRefreshLayout = 2131624842;
    public static final int pullRecycler = 2131623946;
    public static final int pullToRecyclerView = 2131623947;
    public static final int pullToSipeRefreshLayout = 2131623948;
    public static final int pullup_icon = 2131624687;
    public static final int rainbowIv = 2131624857;
    public static final int ring = 2131624012;
    public static final int smartisan = 2131624013;
    public static final int water_drop = 2131624014;
    public static final int widget_pull_to_refresh_footer_toolbar = 2131623952;
    /**
     * RefreshFooterView changes this view's size, bottom margin and background, casting its params
     * to LinearLayout ones.
     */
    public static final int xlistview_footer_content = 2131624676;
}
