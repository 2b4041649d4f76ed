// Stand-in for the EaseMob chat SDK 2.x (com.easemob.util.DensityUtil), which no registry serves.
package com.easemob.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    /**
     * Scale-independent pixels to pixels on this display, rounded.
     */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
