package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;

/**
 * Screen size and dp/px conversion for the display of the given context.
 */
public class ScreenTools {

    private static ScreenTools mScreenTools;
    private Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    /**
     * Rounded to the nearest pixel: 10 dp at density 3 gives 30.
     */
    public int dip2px(float dip) {
        return (int) (dip * getDensity() + 0.5f);
    }

    public int px2dip(float px) {
        return (int) (px / getDensity() + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }
}
