/*
 * Reacts to the cover popup. Only the EDIT_COVER entry does anything, opening the activity's photo
 * album at 600 by 600; other entries are ignored.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.CoverMenuItem;
import app.popup.view.OnCoverMenuClickListener;

class CoverMenuListener implements OnCoverMenuClickListener {
    final BabyHomeFeedHandler feedHandler;

    CoverMenuListener(final BabyHomeFeedHandler feedHandler) {
        this.feedHandler = feedHandler;
    }

    @Override
    public void onMenuClick(CoverMenuItem item) {
        if (item.code == CoverMenuItem.EDIT_COVER.code) {
            feedHandler.activity.openPhotoAlbum(600, 600);
        }
    }
}
