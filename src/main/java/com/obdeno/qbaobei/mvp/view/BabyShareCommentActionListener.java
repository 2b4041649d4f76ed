/*
 * Reacts to taps on a comment and on a comment's user in the share detail screen. It chooses the
 * action by whether the comment's user id equals the logged-in id from UserPrefs.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;

class BabyShareCommentActionListener implements CommentClickListener {


    final BabyShareDetailActivity activity;

    BabyShareCommentActionListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClickCommentItem(Comment comment) {
        // own comment: offer copy / delete, else reply to it
        if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Menu entries are indexed 0 for copy (复制) and 1 for delete (删除);
            // BabyShareCommentMenuListener acts on that index, using the clipboard fetched above.
            AlertDialog dialog = new AlertDialog.Builder(activity).setItems(new String[]{"复制", "删除"},
                    new BabyShareCommentMenuListener(this,comment,cm)).create();
            dialog.show();
        } else {
            // For another user's comment, the input is set up to reply to it.
            activity.commentInput.initInputCommentEt(comment);
        }
    }

    @Override
    public void onClickReplyUser(Comment comment) {
        // Tapping one's own name opens the user's profile; anyone else's name opens
        // FamilyMemberInfoActivity for that user id, with the flag set to false.
        if(comment.getUserId()==Integer.valueOf(UserPrefs.getUserId())){
            activity.startActivity(new Intent(activity, MyProfileDetailActivity_.class));
        }else {
            FamilyMemberInfoActivity.start(activity,comment.getUserId(), false);
        }
    }

}
