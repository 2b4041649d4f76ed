package com.obdeno.qbaobei;

/**
 * The screen size in pixels, stored by the launcher from the display metrics and read by the
 * screens that place views against the screen edges.
 */
public class Counters {

    public static int screenWidth;

    public static int screenHeight;
}
