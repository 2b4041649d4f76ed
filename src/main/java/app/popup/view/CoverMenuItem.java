package app.popup.view;

/**
 * Entries of the cover menu; code identifies the entry picked.
 */
public enum CoverMenuItem {
    EDIT_COVER(1);

    public final int code;

    CoverMenuItem(int code) {
        this.code = code;
    }
}
