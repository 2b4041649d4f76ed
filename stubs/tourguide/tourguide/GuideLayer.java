// Part of the stand-in for the tourguide library (tourguide.tourguide), which no registry serves:
// the view TourGuide lays over the activity's window.
package tourguide.tourguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws the overlay with a round hole over the target, holds the tooltip's view beside the
 * target and draws the pointer on the target's centre. Touches on the target fall through to it.
 */
class GuideLayer extends FrameLayout {

    private final TourGuide guide;
    private final Rect targetRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    GuideLayer(Context context, TourGuide guide, View target, View decor) {
        super(context);
        this.guide = guide;
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        int[] targetOnScreen = new int[2];
        int[] decorOnScreen = new int[2];
        target.getLocationOnScreen(targetOnScreen);
        decor.getLocationOnScreen(decorOnScreen);
        int left = targetOnScreen[0] - decorOnScreen[0];
        int top = targetOnScreen[1] - decorOnScreen[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        ToolTip toolTip = guide.toolTip;
        if (toolTip != null && toolTip.customView != null) {
            if (toolTip.shadow && Build.VERSION.SDK_INT >= 21) {
                toolTip.customView.setElevation(4 * density);
            }
            addView(toolTip.customView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View tip = getChildAt(0);
        int width = tip.getMeasuredWidth();
        int height = tip.getMeasuredHeight();
        int gravity = guide.toolTip.gravity;
        int x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = targetRect.centerX() - width;
                break;
            case Gravity.RIGHT:
                x = targetRect.centerX();
                break;
            default:
                x = targetRect.centerX() - width / 2;
                break;
        }
        int y;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y = targetRect.top - height;
                break;
            case Gravity.BOTTOM:
                y = targetRect.bottom;
                break;
            default:
                y = targetRect.centerY() - height / 2;
                break;
        }
        x = Math.max(0, Math.min(x, right - left - width));
        y = Math.max(0, Math.min(y, bottom - top - height));
        tip.layout(x, y, x + width, y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (guide.overlay != null) {
            path.reset();
            path.addCircle(targetRect.exactCenterX(), targetRect.exactCenterY(),
                    (float) Math.hypot(targetRect.width(), targetRect.height()) / 2, Path.Direction.CW);
            path.setFillType(Path.FillType.INVERSE_WINDING);
            paint.setColor(guide.overlay.backgroundColor);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (guide.pointer != null) {
            paint.setColor(guide.pointer.color);
            // This is a still dot of radius 8 dp, drawn after the children so it lies over the
            // tooltip; the library's pointer is an animated view.
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), 8 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (targetRect.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        return guide.overlay != null && guide.overlay.disableClick;
    }
}
