/*
 * Acts on the copy or delete menu shown by BabyShareCommentActionListener; the body matches
 * BabyShareCommentItemMenuListener apart from the outer listener type.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.QbbToast;

class BabyShareCommentMenuListener implements DialogInterface.OnClickListener {

    final BabyShareCommentActionListener outer;
    final Comment comment;
    final ClipboardManager manager;

    BabyShareCommentMenuListener(BabyShareCommentActionListener o, Comment c, ClipboardManager m) {
        outer = o;
        comment = c;
        manager = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Index 0 puts the comment content on the clipboard as plain text and confirms
                // with a toast.
                ClipData clipData = ClipData.newPlainText("text", comment.getContent());
                manager.setPrimaryClip(clipData);
                QbbToast.showToast("内容复制成功");
                break;
            case 1:
                // Index 1 requests removal with the share id as a string, the comment itself and
                // currentType; other indexes do nothing.
                outer.activity.presenter.removeComment(String.valueOf(outer.activity.shareId), comment, outer.activity.currentType);
                break;
            default:
                break;
        }
    }

}
