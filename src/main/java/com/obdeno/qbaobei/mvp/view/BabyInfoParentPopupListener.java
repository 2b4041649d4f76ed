/*
 * Applies the parent-role choice from the popup: it updates the label right away and sends the
 * matching user type code for the activity's baby.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class BabyInfoParentPopupListener implements ItemClickListener {

    final BabyInfoActivity activity;

    BabyInfoParentPopupListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(int id) {
        switch (id) {
            case 0:
                // Item 0 shows 爸爸 (dad) and sends "2"; item 1 shows 妈妈 (mom) and sends "1". Other
                // ids do nothing, and the label is not reverted here if the request fails.
                activity.parentText.setText("爸爸");
                activity.babyInfoPresenter.modifyUserType(String.valueOf(activity.babyId), "2");
                break;
            case 1:
                activity.parentText.setText("妈妈");
                activity.babyInfoPresenter.modifyUserType(String.valueOf(activity.babyId), "1");
                break;
            default:
                break;
        }
    }

}
