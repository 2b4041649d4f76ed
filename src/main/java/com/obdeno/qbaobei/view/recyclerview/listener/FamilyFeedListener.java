package com.obdeno.qbaobei.view.recyclerview.listener;

import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

/**
 * Taps in the rows of the family circle feed, handed on by FamilyFeedAdapter. Positions are
 * adapter positions read at tap time.
 */
public interface FamilyFeedListener {

    void editCover();

    void onClickCommentButton(View view, int position);

    void onClickCommentItem(View view, Comment comment, int position);

    void onClickItemDelete(int position);

    void onClickNewMsgItem(int position);

    void onNoDataVhPhoto();
}
