package com.obdeno.qbaobei.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span centred on the text line instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int centerY = (fontMetrics.ascent + fontMetrics.descent) / 2;
            int halfHeight = (rect.bottom - rect.top) / 2;
            // The line keeps the text's height and grows only where the image reaches past it.
            fm.ascent = Math.min(fontMetrics.ascent, centerY - halfHeight);
            fm.top = Math.min(fontMetrics.top, fm.ascent);
            fm.descent = Math.max(fontMetrics.descent, centerY + halfHeight);
            fm.bottom = Math.max(fontMetrics.bottom, fm.descent);
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centred on the middle of the text, the same centre getSize reserved room around.
        int transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
