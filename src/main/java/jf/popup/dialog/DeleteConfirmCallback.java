package jf.popup.dialog;

import app.popup.view.ItemClickListener;

/**
 * Called once a deletion is confirmed. It can stand as a popup's item listener: a pick of any
 * item counts as the confirmation.
 */
public interface DeleteConfirmCallback extends ItemClickListener {

    void onConfirm();

    @Override
    default void onItemSelected(int index) {
        onConfirm();
    }
}
