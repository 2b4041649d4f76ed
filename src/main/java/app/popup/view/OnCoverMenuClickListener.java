package app.popup.view;

/**
 * Receives the entry picked in a CoverPopup, before the popup closes.
 */
public interface OnCoverMenuClickListener {

    void onMenuClick(CoverMenuItem item);

}
