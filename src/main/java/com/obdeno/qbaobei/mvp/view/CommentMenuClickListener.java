/*
 * Handles the two-item menu shown for the user's own comment. Index 0 copies the comment text to
 * the clipboard as plain text and shows a toast. Index 1 asks the presenter to remove the comment.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.QbbToast;

class CommentMenuClickListener implements  DialogInterface.OnClickListener {

    final BabyHomeFeedHandler feedHandler;
    final Comment comment;
    final ClipboardManager clipboard;
    /**
     * BabyHomeFeedHandler sets this to the share id string; it is passed to removeComment as the
     * first argument.
     */
    final String content;

    CommentMenuClickListener(
        final BabyHomeFeedHandler feedHandler,
        final Comment comment, final ClipboardManager clipboard,
        final String content
    ) {
        this.feedHandler = feedHandler;
        this.comment = comment;
        this.clipboard = clipboard;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger.logDebug("which=" + i);
        // Any index other than 0 or 1 does nothing.
        switch (i) {
            case 0:
                ClipData clipData = ClipData.newPlainText("text", comment.getContent());
                clipboard.setPrimaryClip(clipData);
                QbbToast.showToast("内容复制成功");
                break;

            case 1:
                 feedHandler.activity.presenter.removeComment(String.valueOf(content), comment, ShareType.SHARE.value);
                break;
        }
    }
}
