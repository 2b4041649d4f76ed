/*
 * Handles a choice in the type dropdown: marks the row selected, shows its title, loads that type
 * and closes the popup.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.view.View;
import android.widget.AdapterView;

class HappinessItemClickListener implements AdapterView.OnItemClickListener {

    final HappinessFragment fragment;

    HappinessItemClickListener(HappinessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 选择下拉选项
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        fragment.adapter.setSelectedPosition(pos);
        fragment.adapter.notifyDataSetChanged();
        String name = fragment.options.get(pos).get("item");
        fragment.titleText.setText(name);
        // Dropdown positions are 0-based and page types 1-based, so position 0 loads type 1.
        fragment.selectPage(pos + 1);
        fragment.hidePopup();
    }
}
