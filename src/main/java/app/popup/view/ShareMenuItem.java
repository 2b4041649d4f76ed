package app.popup.view;

/**
 * Entries of the share menu; code identifies the entry picked.
 */
public enum ShareMenuItem {
    DETAIL(1),
    EDIT(2),
    DEL(3);

    public final int code;

    ShareMenuItem(int code) {
        this.code = code;
    }
}
