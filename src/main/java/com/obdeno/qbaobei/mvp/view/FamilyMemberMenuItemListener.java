/*
 * Handles the member menu: index 1, the second text, asks the presenter to delete the friend by
 * the activity's user id, while the title at 0 and cancel do nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class FamilyMemberMenuItemListener implements ItemClickListener{

    FamilyMemberMenuClickListener parent;

    FamilyMemberMenuItemListener(FamilyMemberMenuClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int itemId) {
        switch (itemId){
            case 1:
                ((FamilyMemberInfoActivity)parent.activity).presenter.deleteFriend(String.valueOf(parent.activity.userId));
                break;
        }
    }
}
