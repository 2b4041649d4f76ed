/*
 * Reacts to taps on comments in the share detail screen by checking whether the comment belongs to
 * the signed-in user. Own comments open a two-item dialog that CommentItemDialogListener serves.
 * Other comments prime the input box for a reply. Tapping a reply name opens either the user's own
 * profile or that member's info screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;

class FamilyShareDetailCommentListener implements CommentClickListener {
    final FamilyShareDetailActivity activity;

    FamilyShareDetailCommentListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickCommentItem(Comment comment) {
        // The stored user id is parsed as an int, so it must be numeric or NumberFormatException
        // is thrown.
        int userId = Integer.valueOf (UserPrefs.getUserId());
        if(comment.getUserId() == userId) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setItems(
                            new String[]{"复制", "删除"},
                            new CommentItemDialogListener(this, comment, cmb)
                    )
                    .create();
            alertDialog.show();
        } else {
            activity.commentInput.initInputCommentEt(comment);
        }
    }

    @Override
    public void onClickReplyUser(Comment comment) {
        if(comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {//如果是自己
            Intent intent = new Intent(activity, MyProfileDetailActivity_.class);
            activity.startActivity(intent);
        } else {
            FamilyMemberInfoActivity.start(activity,comment.getUserId(),false);
        }
    }

}
