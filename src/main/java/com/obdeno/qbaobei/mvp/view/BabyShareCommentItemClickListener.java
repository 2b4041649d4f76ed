/*
 * Handles a comment list row tap the same way BabyShareCommentActionListener handles a comment tap
 * (own versus other), but on reply it also records a height used for scrolling.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class BabyShareCommentItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final BabyShareDetailActivity activity;

    BabyShareCommentItemClickListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Comment objects, or this cast fails.
        Comment comment = (Comment) parent.getAdapter().getItem(position);
        // own comment: offer copy / delete, else reply to it
        if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {

            final ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // BabyShareCommentItemMenuListener treats index 0 as copy and index 1 as delete,
            // matching the order of this array.
            AlertDialog dialog = new AlertDialog.Builder(activity).setItems(new String[]{"复制", "删除"},
                    new BabyShareCommentItemMenuListener(this,comment,cm)).create();
            dialog.show();
        } else {
            activity.commentInput.initInputCommentEt(comment);
            // counter is the baseline BabyShareLayoutListener subtracts from offset when it
            // scrolls the content after the input moves up.
            activity.counter = activity.getAvailableHeight(view);
        }
    }

}
