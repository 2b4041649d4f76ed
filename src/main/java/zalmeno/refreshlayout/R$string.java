/*
 * Integer IDs of string resources for load prompts and results. RefreshFooterView does not read
 * these; it sets its hint text from literals in code.
 */
package zalmeno.refreshlayout;

public final class R$string {
    public static final int app_name = 2131165213;
    public static final int load_fail = 2131165322;
    public static final int load_net_fail = 2131165323;
    public static final int load_succeed = 2131165324;
    public static final int load_succeed_all = 2131165325;
    public static final int loading = 2131165326;
    public static final int pullup_to_load = 2131165365;
    public static final int release_to_load = 2131165381;
}
