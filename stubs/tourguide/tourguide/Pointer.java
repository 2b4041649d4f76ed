// Stand-in for the tourguide library (tourguide.tourguide.Pointer), which no registry serves.
package tourguide.tourguide;

import android.graphics.Color;

/**
 * A dot drawn on the centre of the target.
 */
public class Pointer {

    final int color = Color.WHITE;
}
