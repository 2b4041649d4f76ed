/*
 * Acts on the action sheet choice: position 0, the clear-all entry, asks the notice presenter to
 * clear notices for the baby id and source type, and any other position, such as cancel, does
 * nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class CommentMsgClearMenuListener implements ItemClickListener {
    final CommentMsgClearClickListener listener;

    CommentMsgClearMenuListener(CommentMsgClearClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0://清空所有消息
                listener.activity.noticePresenter.clearNotice(String.valueOf(listener.activity.babyId), listener.activity.sourceType);
                // Makes the title bar's right area unclickable, so clearing cannot be requested
                // again from there.
                listener.activity.titleBar.getRightRl().setClickable(false);
                break;
        }
    }
}
