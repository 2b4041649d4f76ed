package com.obdeno.qbaobei.view.tagview;

import android.view.View;

/**
 * Receives a tap on a tag of a FlowTagLayout, with the tag's view and its adapter position.
 */
public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
