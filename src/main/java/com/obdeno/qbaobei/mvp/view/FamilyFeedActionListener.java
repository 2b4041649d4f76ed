/*
 * Handles user actions on family feed rows for FamilyCircleActivity and hands follow-up work to
 * small listener classes that keep a reference back to it. Comment and like actions record the row
 * in activity.feedPosition, which the popup and send listeners read later. The comment button also
 * stores activity.scrollOffset, which the layout listener uses to scroll when the keyboard opens.
 * Deleting a share, copying or deleting a comment and editing the cover go through dialogs whose
 * listeners call the activity's presenter or photo album.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.app.AlertDialog;
import android.view.View;

import app.popup.view.CoverPopup;
import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.ImageEditType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.recyclerview.listener.FamilyFeedListener;

import de.greenrobot.event.EventBus;

import java.util.List;

class FamilyFeedActionListener implements FamilyFeedListener{

    FamilyCircleActivity activity;

    FamilyFeedActionListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    /**
     * Shows the cover menu; CoverEditPopupListener opens the album only for its edit item.
     */
    public void showCoverChoiceDialog(){
        CoverPopup coverChoicePopup=new CoverPopup(activity);
        coverChoicePopup.setOnMenuClickListener(new CoverEditPopupListener(this));
        coverChoicePopup.show();
    }

    @Override
    public void editCover() {
        // imgType is set before either branch, so the image picked in both paths is handled as a
        // cover crop.
        activity.imgType = ImageEditType.EDIT_IMAGE_CROP.value;
        if (ValidationUtils.isNotBlank(activity.familyFeedReturn.getUserInfo().getCoverUrl())){//没有封面时直接打开相册，有封面的情况下 显示修改封面选项
            showCoverChoiceDialog();
        }else {
            activity.openPhotoAlbum(600, 600);
        }

    }

    @Override
    public void onClickCommentButton(View view, int position) {

        FamilyFeedItem commentItem = ((FamilyFeedItem)((ItemProvider) activity.feedAdapter.getRecyclerDataProvider()).getItem(position));
        // A -1 share id is refused before feedPosition changes, so the popup listeners keep acting
        // on the previously chosen row.
        if (commentItem.getFeed().getShare().getShareId() == -1) {// 表示分享记录还没有返回来
            QbbToast.showToast("正在上传数据，无法操作!");
            return;
        }
        activity.feedPosition = position;
        boolean isLike = false;//判断当前用户有没有赞过
        List<Like> likeList = ((FamilyFeedItem)((ItemProvider) activity.feedAdapter.getRecyclerDataProvider()).getItem(position)).getFeed().getLike();
        if (ValidationUtils.isNotEmpty(likeList)){
            for (Like like : likeList){
                // The stored user id string is parsed on each pass and compared with the like's
                // user id, and any match marks the row as liked.
                if(like.getUserId() == Integer.valueOf(UserPrefs.getUserId())){
                    isLike = true;
                }
            }
        }
        // Only one item text is updated: index 1 when liked, index 0 when not.
        if (isLike){
            activity.popupHelper.setItemText(1,"取消");
        }else{
            activity.popupHelper.setItemText(0,"赞");
        }
        activity.popupHelper.showAt(view);

        // 记录最后点击的地方的位置 以免解第一次键盘弹起的时候 输入框被遮挡的问题
        Rect recChildCurrent = new Rect();
        view.getGlobalVisibleRect(recChildCurrent);
        // Saved distance from the button's bottom edge to Counters.screenHeight;
        // FamilyCircleLayoutListener reads it, e.g. 1920 - 1500 - 100 = 320.
        activity.scrollOffset = Counters.screenHeight - recChildCurrent.top - recChildCurrent.height();
    }

    @Override
    public void onClickCommentItem(View view, Comment comment, int position) {
        activity.feedPosition = position;
        // The share id is looked up now and handed to the copy/delete menu, so a later delete uses
        // this row's share.
        String shareId = ((FamilyFeedItem) ((ItemProvider) activity.feedAdapter.getRecyclerDataProvider()).getItem(activity.feedPosition)).getFeed()
                .getShare().getShareId() + "";

        if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())){// 如果是自己的评论 则显示复制  删除
            // 复制要用到的
            final ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String[] items = new String[]{"复制", "删除"};
            new AlertDialog.Builder(activity).setItems(items,new CommentItemMenuListener(this,comment,clipboardManager,shareId)).create().show();
        } else {
            // Someone else's comment opens the input as a reply to it, and the tapped view's
            // bottom offset is kept for the keyboard scroll.
            activity.commentInput.initInputCommentEt(comment);
            activity.scrollOffset = activity.getBottomOffset(view);
        }
    }

    @Override
    public void onClickItemDelete(final int position) {
        ListItem item = ((ItemProvider)activity.feedAdapter.getRecyclerDataProvider()).getItem(position);
        // Only FamilyFeedItem rows can be deleted; other row types get no dialog.
        if(item instanceof FamilyFeedItem){
            DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(activity,"提示","确定删除分享?","删除","取消");
            dialog.getOkButton().setOnClickListener(new DeleteShareConfirmListener(this,item,position,dialog));
            dialog.show();
        }
    }

    @Override
    public void onClickNewMsgItem(int position) {
        // Opening the comment messages screen also removes the new-message row, resets the feed
        // unread count to 0 and posts a sticky FindFragment page event before the adapter is told.
        Intent intent = new Intent(activity, CommentMsgActivity_.class);
        intent.putExtra(IntentKey.SOURCE_TYPE.key,"3");
        activity.startActivity(intent);
        ((ItemProvider)activity.feedAdapter.getRecyclerDataProvider()).removeItem(position);
        UnreadCountManager.getInstance().setFeedNum(0);
        EventBus.getDefault().postSticky(new PageHolder(PageType.FindFragment));
        activity.feedAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onNoDataVhPhoto() {
        // Uses the same album launch as the take-photo button: share images, limit 9, 300 by 300.
        activity.imgType = ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value;
        activity.openPhotoAlbumWithLimit(9, 300, 300);
    }
}
