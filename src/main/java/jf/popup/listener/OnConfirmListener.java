package jf.popup.listener;

import app.popup.view.ItemClickListener;

/**
 * Called when the user confirms. It can stand as a popup's item listener: a pick of any item
 * counts as the confirmation.
 */
public interface OnConfirmListener extends ItemClickListener {

    void onConfirm();

    @Override
    default void onItemSelected(int index) {
        onConfirm();
    }
}
