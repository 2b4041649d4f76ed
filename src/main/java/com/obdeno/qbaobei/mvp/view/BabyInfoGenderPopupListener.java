/*
 * Applies a gender choice from the popup: it updates the label at once and sends the matching code
 * to the presenter.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class BabyInfoGenderPopupListener implements ItemClickListener {

    final BabyInfoActivity activity;

    BabyInfoGenderPopupListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(int id) {
        switch (id) {
            case 0:
                // Item 0 shows 男孩 (boy) and sends "1"; item 1 shows 女孩 (girl) and sends "0". The
                // label is set before the request and is not reverted here.
                activity.genderText.setText("男孩");
                activity.babyInfoPresenter.modifyGender(String.valueOf(activity.babyId), "1");
                break;
            case 1:
                activity.genderText.setText("女孩");
                activity.babyInfoPresenter.modifyGender(String.valueOf(activity.babyId), "0");
                break;
            // Any other id leaves both the label and the data unchanged.
            default:
                break;
        }
    }

}
