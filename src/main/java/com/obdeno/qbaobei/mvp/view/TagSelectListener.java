/*
 * Keeps the activity's tag selection in step with a FlowTagLayout. On each change it stores the
 * selected indexes and rebuilds selectedTags from the layout adapter's items, logging what was
 * picked.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

class TagSelectListener implements OnTagSelectListener {
    final AddTagActivity activity;

    TagSelectListener(AddTagActivity addTagActivity) {
        this.activity = addTagActivity;
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // The index list is stored as given, even when it is null.
        activity.checkedIndexes = selectedList;
        if (selectedList != null && selectedList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // A fresh list replaces selectedTags on every call, so earlier picks never linger.
            // Indexes map through the adapter, e.g. [0, 2] yields items 0 and 2 in that order.
            activity.selectedTags = new ArrayList<>();
            for (int i : selectedList) {
                sb.append(parent.getAdapter().getItem(i));
                sb.append(":");
                activity.selectedTags.add((ShareGetHotTagsReturn) parent.getAdapter().getItem(i));
            }
            Logger.logDebug("移动研发:" + sb.toString());
        } else {
            activity.selectedTags = new ArrayList<>();
            Logger.logDebug("没有选择标签");
        }
    }
}
