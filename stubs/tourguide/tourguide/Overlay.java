// Stand-in for the tourguide library (tourguide.tourguide.Overlay), which no registry serves.
package tourguide.tourguide;

/**
 * The shade laid over the screen, with a hole of its style over the target. With disableClick,
 * touches outside the target go nowhere.
 */
public class Overlay {

    public enum Style {
        Circle
    }

    final boolean disableClick;
    final int backgroundColor;
    final Style style;

    public Overlay(boolean disableClick, int backgroundColor, Style style) {
        this.disableClick = disableClick;
        this.backgroundColor = backgroundColor;
        this.style = style;
    }
}
