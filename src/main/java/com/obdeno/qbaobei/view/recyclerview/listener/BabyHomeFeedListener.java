package com.obdeno.qbaobei.view.recyclerview.listener;

import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

/**
 * Taps in the rows of a baby's home feed, handed on by BabyHomeAdapter. Positions are adapter
 * positions read at tap time.
 */
public interface BabyHomeFeedListener {

    /**
     * A task of the "today" row; todoType is the task's code.
     */
    void babyHomeTodayDo(int todoType);

    void babyPraise(int todoType);

    void editCover();

    void onClickCommentButton(View view, int position);

    void onClickCommentItem(View view, Comment comment, int position);

    void onClickItemFailedDel(int position);

    void onClickItemLike(int position);

    void onClickItemMore(int position);

    void onNoticeNewMsg(int position);

    void uploadShareFailed(int position);
}
