/*
 * Runs the pin toggle picked from the long-press menu, passing the baby and its list position to
 * HomeFragment's presenter.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.DialogInterface;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

class HomeBabyMenuListener implements DialogInterface.OnClickListener {
    final HomeBabyClickListener outer;
    final GetBabysReturn.BabyItem item;
    final int position;

    HomeBabyMenuListener(HomeBabyClickListener outer, GetBabysReturn.BabyItem item, int position) {
        this.outer = outer;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The menu has a single item, so which is only logged and any click toggles the pin.
        Logger.logDebug("which=" + which);
        outer.fragment.presenter.setTopBaby(item, position);
    }
}
