/*
 * Receives taps on nine-grid cells, with the cell view and its index.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.view.View;

public interface OnNineGridItemListener {

    void onItemClick(View view, int position);

}
