/*
 * Callback that FolderAdapter calls with the clicked view and the folder row position.
 */
package com.jf.gallery.adapter;

import android.view.View;

public interface FolderItemListener {

    void onItemClick(View v, int position);
}
