package app.popup.view;

import android.view.View;
import android.widget.TextView;

/**
 * Callbacks of a LikePopupMenu: the comment entry, and the like entry with its view (whose tag
 * holds the code given to setItemText) and its label.
 */
public interface PopupActionCallbacks {

    void onInputClick(View view);

    void onActionSelected(View view, TextView textView);

}
