package com.obdeno.qbaobei.view.tagview;

import java.util.List;

/**
 * Receives the adapter positions of all checked tags, in ascending order, each time the checked
 * set of a FlowTagLayout changes. The list is a new copy each time.
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
