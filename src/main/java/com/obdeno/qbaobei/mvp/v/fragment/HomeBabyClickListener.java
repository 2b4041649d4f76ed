/*
 * Handles taps on baby rows in HomeFragment's list: a like tap praises the baby at that position,
 * and a long press opens a one-item menu to pin or unpin the baby. Both methods look up the row in
 * homeData by its adapter position and hand the work to HomeFragment's presenter.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.AlertDialog;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyItemRow;
import com.obdeno.qbaobei.view.recyclerview.item.HomeBabyVH;

class HomeBabyClickListener implements HomeBabyVH.HomeItemClickListener {
    final HomeFragment fragment;

    HomeBabyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void diggClick(int pos) {
        ListItem item = fragment.homeData.getItem(pos);
        // Only baby rows can be praised; taps on other row types are ignored.
        if (item instanceof BabyItemRow) {
            BabyItemRow row = (BabyItemRow) item;
            fragment.presenter.praiseBabyAt(row.getBabyItem().getBabyId(), pos);
        }
    }

    @Override
    public void longClick(int pos) {
        ListItem item = fragment.homeData.getItem(pos);
        BabyItemRow row = (BabyItemRow) item;
        GetBabysReturn.BabyItem babyInfo = row.getBabyItem();
        String[] items = new String[1];
        // isTop 1 means the baby is pinned, so the single item offers to unpin; any other value
        // offers to pin.
        String topTip = babyInfo.getIsTop() == 1 ? fragment.getResources().getString(R.string.cancel_fix) : fragment.getResources().getString(R.string.set_fix);
        items[0] = topTip;
        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setItems(items, new HomeBabyMenuListener(this, babyInfo, pos))
                .create();
        dialog.show();
    }
}
