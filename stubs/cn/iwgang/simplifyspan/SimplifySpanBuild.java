// Stand-in for the simplifyspan library (cn.iwgang.simplifyspan.SimplifySpanBuild), which no
// registry serves.
package cn.iwgang.simplifyspan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

/**
 * Builds a styled text for a TextView from plain text and special units, in the order appended.
 */
public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * The context and the TextView the text is meant for; the units here need neither.
     */
    public SimplifySpanBuild(Context context, TextView textView) {
    }

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        unit.appendTo(builder);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
