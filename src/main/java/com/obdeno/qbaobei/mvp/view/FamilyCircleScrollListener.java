/*
 * Hides the comment input as soon as the user starts dragging the feed list.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v7.widget.RecyclerView;

class FamilyCircleScrollListener extends RecyclerView.OnScrollListener {

    FamilyCircleActivity activity;

    FamilyCircleScrollListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; idle and settling states leave the input
        // as it is.
        if (1 == newState) {// 拖到的时候隐藏弹出的输入框

            activity.commentInput.hidInputCommentEt();
        }
    }
}
