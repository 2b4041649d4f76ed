package zalmeno.refreshlayout.listener;

import android.view.View;

/**
 * Receives clicks and long clicks on the rows of a RecyclerAdapter, with the row's adapter
 * position.
 */
public interface OnItemActionListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
