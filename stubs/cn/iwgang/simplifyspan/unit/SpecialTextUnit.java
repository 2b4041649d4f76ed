// Stand-in for the simplifyspan library (cn.iwgang.simplifyspan.unit.SpecialTextUnit), which no
// registry serves.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text, coloured when a colour is given.
 */
public class SpecialTextUnit extends BaseSpecialUnit {

    private final String text;
    private Integer textColor;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        if (textColor != null) {
            builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
