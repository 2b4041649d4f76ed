/*
 * Reacts to the cover popup: only the edit-cover item opens the photo album with a 600 by 600
 * size, and every other item is ignored.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.CoverMenuItem;
import app.popup.view.OnCoverMenuClickListener;

class CoverEditPopupListener implements OnCoverMenuClickListener{

    FamilyFeedActionListener parent;

    CoverEditPopupListener(FamilyFeedActionListener parent){
        this.parent = parent;
    }

    @Override
    public void onMenuClick(CoverMenuItem choice) {
        if (choice.code == CoverMenuItem.EDIT_COVER.code){//修改封面
            parent.activity.openPhotoAlbum(600, 600);
        }
    }
}
