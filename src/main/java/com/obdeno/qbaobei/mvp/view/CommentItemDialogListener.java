/*
 * Handles a choice in the dialog shown for the signed-in user's own comment. The first item copies
 * the comment text to the clipboard and shows a toast, and the second asks the detail screen's
 * presenter to remove the comment.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.QbbToast;

class CommentItemDialogListener implements DialogInterface.OnClickListener {
    private final FamilyShareDetailCommentListener parent;
    final Comment comment;
    final ClipboardManager clipboard;

    CommentItemDialogListener(FamilyShareDetailCommentListener parent, Comment comment, ClipboardManager clipboard) {
        this.parent = parent;
        this.comment = comment;
        this.clipboard = clipboard;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger.logDebug("which=" + i);
        // i is the position of the tapped item, so 0 and 1 follow the order of the items array
        // built in FamilyShareDetailCommentListener; any other position does nothing.
        switch (i) {
            case 0:
                ClipData clip = ClipData.newPlainText("text", comment.getContent());
                clipboard.setPrimaryClip(clip);
                QbbToast.showToast("内容复制成功");
                break;
            case 1:
                // The delete uses the same share id string and tabKey as the like calls.
                parent.activity.presenter.removeComment(parent.activity.shareId + "", comment, parent.activity.tabKey);
                break;
        }
    }
}
