package app.popup.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows of a ListPopup in the order they are added.
 */
public class ListPopupBuilder {

    private final Activity context;
    private final List<Integer> ids = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();

    public ListPopupBuilder(Activity context) {
        this.context = context;
    }

    /**
     * The id is what the popup reports when this row is picked.
     */
    public ListPopupBuilder addItem(int id, String text) {
        ids.add(id);
        texts.add(text);
        return this;
    }

    public ListPopup build() {
        return new ListPopup(context, ids, texts);
    }
}
