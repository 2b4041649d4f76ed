package app.popup.view;

/**
 * Receives the id, given to ListPopupBuilder.addItem, of the row picked in a ListPopup. The popup
 * stays open; the listener closes it.
 */
public interface OnItemSelectListener {

    void onItemSelect(int id);

}
