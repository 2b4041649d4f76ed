/*
 * Draws a grey arc for PullRefreshLayout. While idle, its sweep follows the pull share passed to
 * setPercent. Once started, it draws a fixed 300-degree sweep that turns 10 degrees per frame.
 * Each draw takes its vertical centre from the layout's currentOffsetTop, so the arc stays in the
 * middle of the strip the content has uncovered. start and run keep a chain of frames going
 * through scheduleSelf, which needs the drawable's callback, here the ImageView it is set on. stop
 * cuts the chain and resets the rotation.
 */
package zalmeno.refreshlayout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Indicator drawn in the strip that PullRefreshLayout opens above its content: an arc that grows
 * with the pull and, once started, turns until stopped.
 */
class RefreshDrawable extends Drawable implements Animatable, Runnable {
    private static final int FRAME_MILLIS = 16;
    private static final float MAX_SWEEP = 300;

    /**
     * Read on every draw for the content's current top.
     */
    private final PullRefreshLayout layout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Arc radius of 10 dp; with a 2 dp stroke the drawn ring spans about 22 dp.
     */
    private final float radius;
    private float percent;
    private float rotation;
    private boolean running;

    RefreshDrawable(PullRefreshLayout layout) {
        this.layout = layout;
        float density = layout.getResources().getDisplayMetrics().density;
        radius = 10 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GRAY);
    }

    /**
     * How far the pull has gone toward the refresh distance, 1 being all the way.
     */
    void setPercent(float percent) {
        this.percent = percent;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Centred in the open strip between the layout's top and the content's top.
        float cx = getBounds().centerX();
        // Half the content's top puts the arc midway down the open strip; with the content at 128
        // px, the centre is at 64 px.
        float cy = layout.currentOffsetTop / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The pull share is capped at 1. A share of 0.5 sweeps 150 degrees, and a pull past the
        // refresh distance sweeps the full 300.
        float sweep = running ? MAX_SWEEP : Math.min(1f, percent) * MAX_SWEEP;
        // Angles start at three o'clock, so subtracting 90 starts the arc at twelve o'clock plus
        // the current rotation.
        canvas.drawArc(arcBounds, rotation - 90, sweep, false, paint);
    }

    @Override
    public void start() {
        // A second start while running would schedule a second chain and double the speed; the
        // flag prevents it.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void stop() {
        running = false;
        // Zeroing the rotation makes the next start begin again from twelve o'clock.
        rotation = 0;
        unscheduleSelf(this);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // A frame that still fires after stop neither turns the arc nor schedules another.
        if (running) {
            rotation = (rotation + 10) % 360;
            invalidateSelf();
            // Each frame schedules the next, so the chain runs until stop clears the flag and
            // unschedules it.
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the arc covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
