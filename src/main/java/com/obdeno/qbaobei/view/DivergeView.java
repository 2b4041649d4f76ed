package com.obdeno.qbaobei.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floats bitmaps from a start point up to an end point, each on its own curve that bends to a
 * random side, fading out on the way. Until the points are set they are the bottom centre and
 * the top centre of the view.
 */
public class DivergeView extends View {

    private static final long DURATION = 3000;

    private final List<DivergeItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private PointF startPoint;
    private PointF endPoint;

    private static class DivergeItem {
        Bitmap bitmap;
        PointF start;
        PointF control;
        PointF end;
        long startTime;
    }

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DivergeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Where the bitmaps appear, in this view's coordinates.
     */
    public void setStartPoint(PointF point) {
        this.startPoint = point;
    }

    /**
     * Where the bitmaps vanish, in this view's coordinates.
     */
    public void setEndPoint(PointF point) {
        this.endPoint = point;
    }

    /**
     * Sends one bitmap on its way.
     */
    public void startDiverges(Bitmap bitmap) {
        DivergeItem item = new DivergeItem();
        item.bitmap = bitmap;
        item.start = startPoint != null ? startPoint : new PointF(getWidth() / 2f, getHeight());
        item.end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0);
        float spread = Math.max(getWidth() / 2f, 1f);
        item.control = new PointF((item.start.x + item.end.x) / 2f + (random.nextFloat() * 2f - 1f) * spread,
                (item.start.y + item.end.y) / 2f);
        item.startTime = SystemClock.uptimeMillis();
        items.add(item);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<DivergeItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            DivergeItem item = iterator.next();
            float t = (now - item.startTime) / (float) DURATION;
            if (t >= 1f) {
                iterator.remove();
                continue;
            }
            // Quadratic Bezier from start through the control point's pull to end.
            float u = 1f - t;
            float x = u * u * item.start.x + 2 * u * t * item.control.x + t * t * item.end.x;
            float y = u * u * item.start.y + 2 * u * t * item.control.y + t * t * item.end.y;
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight() / 2f, paint);
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        items.clear();
    }
}
