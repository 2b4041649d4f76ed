package app.popup.view;

/**
 * Receives the entry picked in a ShareMorePopup, before the popup closes.
 */
public interface OnShareMenuClickListener {

    void onMenuClick(ShareMenuItem item);

}
