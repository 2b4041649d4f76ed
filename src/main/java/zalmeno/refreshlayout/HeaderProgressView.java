/*
 * Draws a grey 270-degree arc centred in the largest square that fits the view and spins it from a
 * loop meant to run off the main thread. The loop advances the start angle 10 degrees every 16 ms
 * and requests a redraw, until setOnDraw(false) is called or the thread is interrupted.
 * setOnDraw(true) has to come before run starts, or the loop exits at once.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Spinner in the header of SuperSwipeRefreshLayout: a grey arc. Run on its own thread while
 * setOnDraw(true) holds, it turns the arc a step every frame.
 */
class HeaderProgressView extends View implements Runnable {
    private static final int FRAME_MILLIS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * volatile so the loop on the drawing thread sees a change that setOnDraw makes from another
     * thread.
     */
    private volatile boolean onDraw;
    private float startAngle = -90;

    public HeaderProgressView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setOnDraw(boolean onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public void run() {
        while (onDraw) {
            // Starting from -90, the angle climbs to 0 after nine steps, then runs 10 to 350 and
            // wraps to 0.
            startAngle = (startAngle + 10) % 360;
            // postInvalidate rather than invalidate, since this runs on a thread other than the UI
            // thread.
            postInvalidate();
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                // An interrupt ends the spin the same way setOnDraw(false) does.
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke inside the view. For a 60 px view with a
        // 6 px stroke, the arc box runs from 6 to 54.
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        arcBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(arcBounds, startAngle, 270, false, paint);
    }
}
