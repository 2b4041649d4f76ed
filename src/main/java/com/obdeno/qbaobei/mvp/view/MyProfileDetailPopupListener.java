/*
 * Maps a choice in the gender popup to a presenter call that changes gender.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class MyProfileDetailPopupListener implements ItemClickListener {
    final MyProfileDetailItemClickListener parent;

    MyProfileDetailPopupListener(MyProfileDetailItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        // Position follows the text order in setTexts("男", "女", "取消"). Row 0 sends "1" and row 1
        // sends "0". The cancel row (2) and any other index change nothing.
        switch (position) {
            case 0:
                parent.activity.presenter.modifyGender("1");
                break;
            case 1:
                parent.activity.presenter.modifyGender("0");
                break;
            default:
                break;
        }
    }
}
