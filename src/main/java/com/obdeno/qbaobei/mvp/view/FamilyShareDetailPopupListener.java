/*
 * Handles the share detail popup menu. The input action opens the comment box for a new comment,
 * and the like actions relabel a menu item and call the presenter to add or remove a favorite.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import app.popup.view.PopupActionCallbacks;

class FamilyShareDetailPopupListener implements PopupActionCallbacks {
    private final FamilyShareDetailActivity activity;

    FamilyShareDetailPopupListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputClick(View view) {
        activity.commentInput.initInputCommentEt(null);
        // Records the anchor's offset; the layout listener reads inputOffset to scroll when the
        // keyboard opens.
        activity.inputOffset = activity.computeViewOffset(view);//算出弹出view的偏差
    }

    @Override
    public void onActionSelected(View v, TextView t) {
        // A view with no tag is handled the same as tag 0.
        if (v.getTag() == null) {
            activity.popupMenu.setItemText(1, "取消");
            activity.presenter.addFavorite(activity.shareId + "", activity.tabKey);
        } else {
            // The tag is unboxed to int, so it must be an Integer; tags other than 0 and 1 change
            // nothing. Each case sets the text of the opposite item before calling the presenter.
            switch ((int) v.getTag()) {
                case 0://点赞
                    activity.popupMenu.setItemText(1, "取消");
                    activity.presenter.addFavorite(activity.shareId + "", activity.tabKey);
                    break;
                case 1://取消点赞
                    activity.popupMenu.setItemText(0, "赞");
                    activity.presenter.removeFavorite(activity.shareId + "", activity.tabKey);
                    break;
            }
        }
    }

}
