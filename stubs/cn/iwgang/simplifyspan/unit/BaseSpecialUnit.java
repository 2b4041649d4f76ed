// Stand-in for the simplifyspan library (cn.iwgang.simplifyspan.unit.BaseSpecialUnit), which no
// registry serves.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

/**
 * A piece of styled text.
 */
public abstract class BaseSpecialUnit {

    /**
     * Appends this piece, with its spans, to the end of builder.
     */
    public abstract void appendTo(SpannableStringBuilder builder);
}
