/*
 * Sends a remind for the family member picked in the popup, using that member's user id and the
 * current baby id, then dismisses activity.familyPopup.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;

import app.popup.view.OnItemSelectListener;

class FamilySelectListener implements OnItemSelectListener {
    final BabyHomeActivity activity;
    final GetFamilyListWithBabyReturn familyList;

    FamilySelectListener(final BabyHomeActivity activity, final GetFamilyListWithBabyReturn familyList) {
        this.activity = activity;
        this.familyList = familyList;
    }

    @Override
    public void onItemSelect(int position) {
        // position indexes familyList.getList() directly, so it must fall within the list the
        // popup was built from.
        activity.presenter.remind(String.valueOf(familyList.getList().get(position).getUserId()), String.valueOf(activity.babyId));
        activity.familyPopup.dismissPopup();
    }
}
