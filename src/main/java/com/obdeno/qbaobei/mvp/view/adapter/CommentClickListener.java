/*
 * Opens a profile when the name or avatar of a comment row is tapped. It opens the current user's
 * own detail screen if the comment's author id matches the stored user id, and otherwise the
 * author's family member info page.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;

class CommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    Comment comment;

    CommentClickListener(CommentAdapter commentAdapter, Comment comment) {
        this.adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatarView_commentClickListener:
            case R.id.nameView:
                // The stored user id is a string parsed to an int here, so a non-numeric value
                // throws NumberFormatException.
                if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId()).intValue()) {
                    adapter.context.startActivity(new Intent(adapter.context, MyProfileDetailActivity_.class));
                } else {
                    FamilyMemberInfoActivity.start(adapter.context, comment.getUserId(), false);
                }
                break;
        }
    }
}
