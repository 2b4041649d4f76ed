/*
 * Acts on the copy/delete menu shown for the user's own comment. Choice 0 copies the comment text
 * to the system clipboard and shows a toast. Choice 1 asks the family circle presenter to remove
 * the comment from the given share, using the activity's feed type.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.QbbToast;

class CommentItemMenuListener implements DialogInterface.OnClickListener{

    FamilyFeedActionListener parent;
    Comment comment;
    ClipboardManager clipboardManager;
    String shareId;


    CommentItemMenuListener(FamilyFeedActionListener parent,Comment comment,ClipboardManager clipboardManager,String shareId){
        this.parent = parent;
        this.comment = comment;
        this.clipboardManager = clipboardManager;
        this.shareId = shareId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.logDebug("which=" + which);
        switch (which){
            case 0:
                // 实例化ClipData，存放数据
                ClipData clipData = ClipData.newPlainText("text", comment.getContent());
                // 将ClipData放在系统剪切板里
                clipboardManager.setPrimaryClip(clipData);
                QbbToast.showToast("内容复制成功");
                break;
            case 1:
                // shareId was already turned into a String when the menu was built, so
                // String.valueOf hands it on as it is.
                parent.activity.presenter.removeComment(String.valueOf(shareId),comment, parent.activity.feedType);
                break;
        }
    }
}
