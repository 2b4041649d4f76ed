package com.obdeno.qbaobei.mvp.view;

import android.util.SparseBooleanArray;
import android.view.View;

class ChooseBabyItemClickListener implements zalmeno.refreshlayout.listener.OnItemActionListener {
    final ChooseBabyActivity activity;

    ChooseBabyItemClickListener(ChooseBabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // item type 3 is the "none" entry
        if (activity.babySelector.getBabyItem(position).getItemType() == 3) {
            // Choosing the none entry replaces checkedStates, which drops every earlier check.
            activity.babySelector.setNoneSelected(true);
            activity.adapter.setRecyclerDataProvider(activity.babySelector.getBabyItems());
            activity.checkedStates = new SparseBooleanArray();
            activity.checkedCount = 0;
            activity.adapter.notifyDataSetChanged();
        } else {
            // Any other item clears the none entry and refreshes before being toggled. The right
            // button stays enabled only while at least one item is selected.
            activity.babySelector.setNoneSelected(false);
            activity.adapter.setRecyclerDataProvider(activity.babySelector.getBabyItems());
            activity.adapter.notifyDataSetChanged();
            activity.onItemChecked(position);
            activity.titleBar.setRightEnabled(activity.collectSelected().size() > 0);
        }
    }
}
