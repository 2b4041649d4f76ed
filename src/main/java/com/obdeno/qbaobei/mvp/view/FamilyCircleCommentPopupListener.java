/*
 * Handles the like/comment popup for the feed row at activity.feedPosition. Tapping the input
 * opens the comment box with no reply target. Choosing an action looks up that row's share id and
 * either likes it, switching item 1's text to the cancel label, or unlikes it, switching item 0's
 * text back to the like label.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import app.popup.view.PopupActionCallbacks;
import com.obdeno.common.provider.ItemProvider;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;

class FamilyCircleCommentPopupListener implements PopupActionCallbacks{

    FamilyCircleActivity activity;

    FamilyCircleCommentPopupListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInputClick(View view) {
        activity.commentInput.initInputCommentEt(null);
    }

    @Override
    public void onActionSelected(View view, TextView textView) {
        // feedPosition must already point at a FamilyFeedItem; it is set when the row's comment
        // button is clicked.
        String shareId = ((FamilyFeedItem)((ItemProvider) activity.feedAdapter.getRecyclerDataProvider()).getItem(activity.feedPosition)).getFeed()
                .getShare().getShareId() + "";
        // An untagged view counts as a like, the same as tag 0.
        if (view.getTag() == null){// 这里是点赞操作
            activity.popupHelper.setItemText(1, "取消");
            activity.presenter.addFavorite(shareId, activity.feedType);
            return;
        }
        // Tags other than 0 and 1 change nothing.
        switch (((Integer)view.getTag())){
            case 0://赞
                activity.popupHelper.setItemText(1, "取消");
                activity.presenter.addFavorite(shareId, activity.feedType);
                break;
            case 1://取消
                activity.popupHelper.setItemText(0, "赞");
                activity.presenter.removeFavorite(shareId, activity.feedType);
                break;
        }
    }
}
