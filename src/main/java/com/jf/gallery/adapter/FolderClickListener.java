/*
 * Click listener for one folder row: it forwards the clicked view and the row position to the
 * adapter's item listener; if none is set, the click does nothing.
 */
package com.jf.gallery.adapter;

import android.view.View;

class FolderClickListener implements View.OnClickListener {

    final FolderAdapter adapter;
    final int position;

    FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
