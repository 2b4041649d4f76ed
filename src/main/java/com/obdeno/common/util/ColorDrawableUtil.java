package com.obdeno.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds the two-state look of a selectable chip: one color or drawable for the normal state and
 * one for the selected state.
 */
public class ColorDrawableUtil {

    /**
     * A text color that is normalColor normally and selectedColor while selected.
     */
    public static ColorStateList blend(int normalColor, int selectedColor) {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor});
    }

    public static StateListDrawable createSelector(Context context, Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[0], normal);
        return drawable;
    }
}
