// Stand-in for the tourguide library (tourguide.tourguide.ToolTip), which no registry serves.
package tourguide.tourguide;

import android.view.Gravity;
import android.view.ViewGroup;

/**
 * The view shown next to the target: gravity says on which side (Gravity.TOP/BOTTOM and
 * LEFT/RIGHT; centred on the target in a direction not given).
 */
public class ToolTip {

    boolean shadow = true;
    ViewGroup customView;
    int gravity = Gravity.CENTER;

    public ToolTip setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public ToolTip setCustomView(ViewGroup customView) {
        this.customView = customView;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
