/*
 * Opens an action sheet with a clear-all entry and a cancel entry; CommentMsgClearMenuListener
 * handles the choice and reaches the activity back through this listener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import app.popup.view.ActionSheetPopup;

class CommentMsgClearClickListener implements View.OnClickListener {
    final CommentMsgActivity activity;

    CommentMsgClearClickListener(CommentMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionSheetPopup popup = new ActionSheetPopup(activity);
        popup.setTexts("清空所有消息", "取消");
        popup.setItemClickListener(new CommentMsgClearMenuListener(this));
        popup.showPopupWindow();
    }
}
