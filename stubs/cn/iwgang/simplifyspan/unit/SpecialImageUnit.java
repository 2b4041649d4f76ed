// Stand-in for the simplifyspan library (cn.iwgang.simplifyspan.unit.SpecialImageUnit), which no
// registry serves.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * An inline picture drawn width x height, standing on the line's bottom, or centred on the text
 * with gravity CENTER (2).
 */
public class SpecialImageUnit extends BaseSpecialUnit {

    private static final int CENTER = 2;

    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private int gravity;

    public SpecialImageUnit(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        Drawable drawable = new BitmapDrawable(null, bitmap);
        drawable.setBounds(0, 0, width, height);
        int start = builder.length();
        builder.append("\uFFFC");
        builder.setSpan(new GravityImageSpan(drawable, gravity == CENTER), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static class GravityImageSpan extends ImageSpan {

        private final boolean center;

        GravityImageSpan(Drawable drawable, boolean center) {
            super(drawable, ALIGN_BOTTOM);
            this.center = center;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            if (!center) {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                return;
            }
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int textCenter = y + (metrics.ascent + metrics.descent) / 2;
            canvas.save();
            canvas.translate(x, textCenter - drawable.getBounds().height() / 2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
