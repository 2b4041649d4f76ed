/*
 * Reacts to the home header's baby pager: a like on the header praises that baby, and a page
 * change shows that baby's name as the title.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.view.HomeHeadLayout;

class HomeBabySelectListener implements HomeHeadLayout.PageSelectListener {
    final HomeFragment fragment;

    HomeBabySelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void diggBaby(GetBabysReturn.BabyItem item) {
        // The praised baby becomes HomeFragment's currentBaby, shared with the rest of the
        // fragment.
        fragment.currentBaby = item;
        fragment.presenter.praiseBaby(fragment.currentBaby.getBabyId());
    }

    @Override
    public void onPageSelect(GetBabysReturn.BabyItem item) {
        // The name is stored in titleText and then shown in titleView.
        fragment.titleText = item.getBabyName();
        Logger.logDebug("titleTv setBabySelectListener setText = " + fragment.titleText);
        fragment.titleView.setText(fragment.titleText);
    }
}
