/*
 * Routes clicks from three action views on the share detail page. The settings button opens a
 * ShareMorePopup, the like area toggles the current user's like through the presenter, and the
 * comment area opens the comment input. The settings and like branches close the comment keyboard
 * first. Menu clicks in the popup go to ShareMenuActionListener, which reaches back through this
 * listener to the activity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;

import app.popup.view.ShareMorePopup;

class BabyShareDetailMenuListener implements View.OnClickListener {
    final BabyShareDetailActivity activity;

    BabyShareDetailMenuListener(BabyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_msg://设置
                activity.commentInput.closeKebord();
                ShareMorePopup popup = new ShareMorePopup(activity);
                popup.getDetailView().setVisibility(View.GONE);
                // Without loaded share data there is nothing to base the delete and edit options
                // on, so it logs and returns; the popup built above is never shown.
                if (activity.shareData == null){
                    Logger.logDebug("数据加载失败");
                    return;
                }
                // Delete and edit stay visible only when the share's flags equal exactly 1; any
                // other value, including 0, hides them.
                if (activity.shareData.getShare().getAllowDel() != 1) {
                    popup.getDelView().setVisibility(View.GONE);
                }
                if (activity.shareData.getShare().getAllowEdit() != 1) {
                    popup.getEditView().setVisibility(View.GONE);
                }
                popup.setOnMenuClickListener(new ShareMenuActionListener(this));
                popup.showPopupWindow();
                break;
            case R.id.like_container://喜欢
                activity.commentInput.closeKebord();
                // The liked state comes from scanning the loaded likes for the current user's id;
                // when isNotEmpty reports no likes, the loop is skipped and the click adds a
                // favorite.
                boolean isLiked = false;
                if (ValidationUtils.isNotEmpty(activity.likes)){
                    for (Like l : activity.likes) {
                        if (l.getUserId() == Integer.valueOf(UserPrefs.getUserId())){
                            isLiked = true;
                        }
                    }
                }
                // Example: if likes holds an entry whose user id matches the stored user id, the
                // click removes the favorite; otherwise it adds one, both keyed by the share id as
                // a string and the SHARE type value.
                if (isLiked){
                    activity.presenter.removeFavorite(String.valueOf(activity.shareData.getShare().getShareId()), ShareType.SHARE.value);
                }else{
                    activity.presenter.addFavorite(String.valueOf(activity.shareData.getShare().getShareId()), ShareType.SHARE.value);
                }
                break;
            case R.id.comment_container://评论
                activity.commentInput.initInputCommentEt(null);
                // Stores the available height measured from the clicked view in counter and sets
                // isOpenMax on the input, for the activity and input to read later.
                activity.counter = activity.getAvailableHeight(v);
                activity.commentInput.isOpenMax = true;
                break;
        }
    }

}
