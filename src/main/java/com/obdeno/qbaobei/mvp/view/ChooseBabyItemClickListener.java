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
        // item type 3 is the "add" entry
        if (activity.babySelector.getItem(position).getType() == 3) {
            // Choosing the add entry replaces checkedStates, which drops every earlier check.
            activity.babySelector.setAddChecked(true);
            activity.adapter.setRecyclerDataProvider(activity.babySelector.getDataProvider());
            activity.checkedStates = new SparseBooleanArray();
            activity.adapter.notifyDataSetChanged();
        } else {
            // Any other item clears the add entry and refreshes before being toggled. The right
            // button stays enabled only while at least one item is selected.
            activity.babySelector.setAddChecked(false);
            activity.adapter.setRecyclerDataProvider(activity.babySelector.getDataProvider());
            activity.adapter.notifyDataSetChanged();
            activity.onItemChecked(position);
            activity.titleBar.setRightEnabled(activity.collectSelected().size() > 0);
        }
    }
}
