/*
 * Feeds a two-line list from a phone query filtered by typed text. Each row shows a display name
 * over a phone value, and each filter run queries again with a LIKE match on that phone column.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;

public class SearchPhoneCursorAdapter extends SimpleCursorAdapter {

    /**
     * The first two columns map in order to text1 and text2, and _id is kept because cursor
     * adapters need an _id column.
     */
    private static final String[] PROJECTION = new String[] {
            "display_name",
            "data1",
            "_id"
    };

    public SearchPhoneCursorAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, null,
                PROJECTION, new int[] {android.R.id.text1, android.R.id.text2}, 0);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // single quotes are doubled so the typed text stays inside the LIKE literal
        String escaped = String.valueOf(constraint).replace("'", "''");
        // Typing 138 gives the selection data1 like '%138%', so a match anywhere in the stored
        // value counts, and results are ordered by _id.
        return ContactsHelper.queryPhones(this.mContext, PROJECTION, "data1 like '%" + escaped + "%' ", null, "_id");
    }

}
