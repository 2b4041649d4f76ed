/*
 * Callback contract delivering the zero-based position of a chosen item.
 */
package app.popup.view;

public interface ItemClickListener {

    void onItemSelected(int index);

}
