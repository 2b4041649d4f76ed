package com.obdeno.qbaobei.mvp.view;

import app.popup.view.CoverChoice;
import app.popup.view.CoverChoiceListener;

/**
 * Handles the cover options popup that is shown when a cover already exists.
 */
class CoverEditPopupListener implements CoverChoiceListener{

    FamilyFeedActionListener parent;

    CoverEditPopupListener(FamilyFeedActionListener parent){
        this.parent = parent;
    }

    @Override
    public void onChoiceSelected(CoverChoice choice) {
        // Only the edit choice acts; it opens the album at the same 600x600 size as the no-cover
        // path.
        if (choice.value == CoverChoice.EDIT_COVER.value){//修改封面
            parent.activity.openPhotoAlbum(600, 600);
        }
    }
}
