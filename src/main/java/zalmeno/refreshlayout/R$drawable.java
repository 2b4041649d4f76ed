/*
 * Integer IDs of the two drawable resources, named as list dividers.
 */
package zalmeno.refreshlayout;

public final class R$drawable {
    public static final int list_divider_h = 2130837664;
    public static final int list_divider_v = 2130837666;
}
