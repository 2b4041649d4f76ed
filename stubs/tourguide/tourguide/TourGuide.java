// Stand-in for the tourguide library (tourguide.tourguide.TourGuide), which no registry serves.
// It lays its overlay, pointer and tooltip with Android's own views over the activity's window.
package tourguide.tourguide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Points the user at one view: playOn lays the overlay (with a hole over the target), the
 * pointer and the tooltip over the activity once the target is laid out; cleanUp takes them
 * away. Clicks on the target still reach it.
 */
public class TourGuide {

    public enum Technique {
        Click
    }

    public enum MotionType {
        ClickOnly
    }

    private final Activity activity;
    Technique technique;
    MotionType motionType;
    Pointer pointer;
    ToolTip toolTip;
    Overlay overlay;
    private GuideLayer layer;
    private boolean playing;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    public TourGuide with(Technique technique) {
        this.technique = technique;
        return this;
    }

    public TourGuide motionType(MotionType motionType) {
        this.motionType = motionType;
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    public TourGuide playOn(final View target) {
        playing = true;
        if (target.getWidth() > 0 && target.getHeight() > 0) {
            show(target);
        } else {
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (target.getWidth() > 0 && target.getHeight() > 0) {
                        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (playing) {
                            show(target);
                        }
                    }
                }
            });
        }
        return this;
    }

    public void cleanUp() {
        playing = false;
        removeLayer();
    }

    private void removeLayer() {
        if (layer != null) {
            layer.removeAllViews();
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
        }
    }

    private void show(View target) {
        removeLayer();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new GuideLayer(activity, this, target, decor);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
