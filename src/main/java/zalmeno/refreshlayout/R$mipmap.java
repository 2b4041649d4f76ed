/*
 * Integer IDs of mipmap image resources: the launcher icon and icons named for load states and the
 * pull-up prompt.
 */
package zalmeno.refreshlayout;

public final class R$mipmap {
    public static final int ic_launcher = 2130903115;
    public static final int load_failed = 2130903175;
    public static final int load_succeed = 2130903176;
    public static final int loading = 2130903177;
    public static final int pullup_icon_big = 2130903194;
    public static final int rainbow_ic = 2130903195;
}
