/*
 * Integer IDs naming the three animation resources, passed to Android resource lookups.
 */
package zalmeno.refreshlayout;

public final class R$anim {
    public static final int reverse_down_anim = 2131034136;
    public static final int reverse_up_anim = 2131034137;
    public static final int rotating_anim = 2131034138;
}
