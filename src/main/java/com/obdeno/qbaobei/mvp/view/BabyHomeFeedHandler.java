/*
 * Turns taps on the baby home feed and header into state changes on the shared BabyHomeActivity
 * and calls to its presenter. Most list actions first store the tapped row in
 * activity.sharePosition, which later callbacks such as comment sending read back to find the feed
 * item. Rows come from the adapter's data provider and are cast to FeedItem. A share id above zero
 * marks a share known to the server; otherwise the row is a local entry tracked by TaskManager
 * under its label. Popups and dialogs are built here and given listener objects that hold a
 * reference back to this handler.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.chat.ChatPermission;
import com.obdeno.qbaobei.chat.ImageEditType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.recyclerview.listener.BabyHomeFeedListener;
import com.umeng.analytics.MobclickAgent;

import app.popup.view.CoverPopup;
import app.popup.view.ShareMorePopup;

class BabyHomeFeedHandler implements BabyHomeFeedListener {

    /**
     * Shared screen whose fields (sharePosition, commentOffset, pendingRequestType, isRequesting
     * and others) these callbacks read and write; the handler keeps no state of its own.
     */
    final BabyHomeActivity activity;

    BabyHomeFeedHandler(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the edit-cover entry of this popup has an effect: through CoverMenuListener it opens
     * the album at 600 by 600.
     */
    public void showCoverMenu() {
        CoverPopup menu = new CoverPopup(activity);
        menu.setOnMenuClickListener(new CoverMenuListener(this));

        menu.showPopup();
    }

    @Override
    public void babyHomeTodayDo(int todoType) {
        // Carries the current baby's name and id; only the 1283 branch uses it, passing it to
        // RecordActivity as an extra.
        BabyInfo babyInfo = new BabyInfo();
        babyInfo.setBabyName(activity.babyName);
        babyInfo.setBabyId(activity.babyId);
        // Each case value selects one action; a value not listed matches no case and nothing
        // happens.
        switch (todoType) {
            case 1281:
                MobclickAgent.onEvent(activity, "Babyhome_TakephotoBtn_Click");
                // Set before the album opens; editCover writes EDIT_IMAGE_CROP to this same field
                // instead.
                activity.pendingRequestType = ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value;
                activity.openPhotoAlbumWithLimit(20, 300, 300);
                break;

            case 1283:
                MobclickAgent.onEvent(activity, "Babyhome_firstBtn_Click");
                Intent intentFirst = new Intent(activity, RecordActivity.class);
                intentFirst.putExtra(IntentKey.SOURCE_TYPE.key, ShareSource.SOURCE_FIRST.code);
                intentFirst.putExtra(IntentKey.BABY.key, babyInfo);
                activity.startActivity(intentFirst);
                break;

            case 1284:
                // The branch runs only while isRequesting is false and TimeUtil.tryAcquire()
                // returns true. It sets isRequesting at once, so further taps are ignored until
                // that flag is cleared elsewhere.
                if (!activity.isRequesting && TimeUtil.tryAcquire()) {
                    activity.isRequesting = true;
                    Logger.logDebug("isRemenderRecordLoading=" + activity.isRequesting);
                    MobclickAgent.onEvent(activity, "Babyhome_remindBtn_Click");
                    // For the user's own baby (getIsMyBaby() == 1) the family list is requested;
                    // for any other value remindParents is called directly with the baby id as a
                    // string.
                    if (activity.feedResponse.getBabyInfo().getIsMyBaby() == 1) {
                        activity.presenter.loadFamilyList(activity.babyId);
                    } else {
                        activity.presenter.remindParents(String.valueOf(activity.babyId));
                    }
                }
                break;
            case 1285:
                MobclickAgent.onEvent(activity, "Babyhome_GrowBtn_Click");
                // The growth screen takes a BabyInfoReturn rather than a BabyInfo, so id and name
                // are copied into a separate object.
                BabyInfoReturn bifr = new BabyInfoReturn();
                bifr.setBabyId(activity.babyId);
                bifr.setName(activity.babyName);
                RecordHeightWeightActivity.launch(activity, bifr);

                break;
        }
    }

    @Override
    public void babyPraise(int todoType) {
        activity.presenter.praiseBaby(activity.babyId);
    }

    @Override
    public void editCover() {
        // The cover can be edited only when the server-given flag equals ChatPermission.ALLOW;
        // otherwise nothing opens and only an error is logged.
        if (activity.feedResponse.getBabyInfo().getAllowModifyCover() == ChatPermission.ALLOW.value) {
            activity.pendingRequestType = ImageEditType.EDIT_IMAGE_CROP.value;
            // With an existing cover URL the user sees the cover menu first; with a blank one the
            // album opens straight away at 600 by 600.
            if (ValidationUtils.isNotBlank(activity.feedResponse.getBabyInfo().getCoverUrl())) {
                showCoverMenu();
            } else {
                activity.openPhotoAlbum(600, 600);
            }
        } else {
            Logger.logError("宝宝封面无权限修改!!!!");
        }
    }


    @Override
    public void onClickCommentButton(View view, int position) {
        // CommentSendListener reads this position back when the comment is sent.
        activity.sharePosition = position;
        // Passing null opens the input with no target comment, unlike onClickCommentItem, which
        // passes the tapped comment.
        activity.commentInput.initInputCommentEt(null);
        Rect rectBtn = new Rect();
        view.getGlobalVisibleRect(rectBtn);
        // Distance from the button's bottom edge up from Counters.screenHeight: screenHeight 1920, top 1500,
        // height 60 gives 360. KeyboardLayoutListener uses it to scroll the button above the
        // input.
        int btnDistance = Counters.screenHeight - rectBtn.top - rectBtn.height();
        activity.commentOffset = btnDistance;
    }

    @Override
    public void onClickCommentItem(View view, Comment comment, int position) {
        activity.sharePosition = position;
        // The share id becomes a string by concatenation; CommentMenuClickListener receives it and
        // hands it to removeComment.
        final String shareId = "" + ((FeedItem) ((ItemProvider) activity.adapter.getRecyclerDataProvider()).getItem(position)).getFeed().getShare().getShareId();
        // Only the comment's author gets the two-item menu; anyone else gets the reply input.
        // Integer.valueOf throws NumberFormatException if the stored user id is not numeric.
        if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
            final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Service.CLIPBOARD_SERVICE);
            new AlertDialog.Builder(activity)
                    .setItems(new String[]{"复制", "删除"}, new CommentMenuClickListener(this, comment, clipboard, shareId))
                    .create().show();
        } else {
            activity.commentInput.initInputCommentEt(comment);
            // Here the offset comes from the activity's getVisibleOffset for the tapped comment
            // view, not from the button arithmetic used in onClickCommentButton.
            int btnDistance = activity.getVisibleOffset(view);
            activity.commentOffset = btnDistance;
        }
    }

    @Override
    public void onClickItemFailedDel(int position) {
        activity.sharePosition = position;
        final ListItem item = ((ItemProvider) activity.adapter.getRecyclerDataProvider()).getItem(position);
        // A row with a positive share id exists on the server, so its upload task is dropped and
        // deleteShare is requested at once, with no confirmation. Any other row gets a confirm
        // dialog first.
        if ((item instanceof FeedItem) && ((FeedItem) item).getFeed().getShare().getShareId() > 0) {
            TaskManager.getInstance(activity).removeTask(((FeedItem) item).getLabel());
            activity.presenter.deleteShare(String.valueOf(((FeedItem) item).getFeed().getShare().getShareId()), activity.sharePosition);
        } else {
            MobclickAgent.onEvent(activity, "Sendinfo_Send_Fail");
            final QbbDialog dialog = DialogUtil.createConfirmDialog(activity, "删除提示", "确定删除分享?", "删除", "取消");
            dialog.getOkButton().setOnClickListener(new ShareDeleteDialogClickListener(this, dialog, item, position));
            dialog.show();
        }
    }

    @Override
    public void onClickItemLike(int position) {
        // KeyboardLayoutListener sets hasPendingRefresh when the height difference exceeds 400;
        // while it is set, the tap only hides the comment input.
        if (activity.hasPendingRefresh) {
            activity.commentInput.hidInputCommentEt();
            return;
        }
        activity.sharePosition = position;
        final FeedItem feedItem = (FeedItem) ((ItemProvider) activity.adapter.getRecyclerDataProvider()).getItem(position);
        // getIsLike() == 1 removes the like; any other value adds it. Both calls send the share id
        // as a string with ShareType.SHARE.
        if (feedItem.getFeed().getShare().getIsLike() == 1) {
            activity.presenter.removeFavorite(String.valueOf(feedItem.getFeed().getShare().getShareId()), ShareType.SHARE.value);
        } else {
            activity.presenter.addFavorite(String.valueOf(feedItem.getFeed().getShare().getShareId()), ShareType.SHARE.value);
        }
    }


    @Override
    public void onClickItemMore(int position) {
        if (activity.hasPendingRefresh) {
            activity.commentInput.hidInputCommentEt();
            return;
        }
        activity.sharePosition = position;
        final ListItem item = ((ItemProvider) activity.adapter.getRecyclerDataProvider()).getItem(position);

        if (item instanceof FeedItem) {

            final ShareMorePopup menu = new ShareMorePopup(activity);
            // Shares with an id of 0 or less hide the detail and edit entries and leave delete as
            // the popup sets it. Server shares show delete and edit only when their allow flags
            // equal 1.
            if (item != null && ((FeedItem) item).getFeed().getShare().getShareId() <= 0) {
                menu.getDetailView().setVisibility(View.GONE);
                menu.getEditView().setVisibility(View.GONE);
            } else {

                if (((FeedItem) item).getFeed().getShare().getAllowDel() == 1) {
                    menu.getDelView().setVisibility(View.VISIBLE);
                } else {
                    menu.getDelView().setVisibility(View.GONE);
                }
                if (((FeedItem) item).getFeed().getShare().getAllowEdit() == 1) {
                    menu.getEditView().setVisibility(View.VISIBLE);
                } else {
                    menu.getEditView().setVisibility(View.GONE);
                }

            }
            // The listener captures this item and position, so its actions hit this row even if
            // sharePosition changes later.
            menu.setOnMenuClickListener(new ShareMoreMenuListener(this, item, position));
            menu.showPopup();
        } else {
            Logger.logError("些记录无法删除");
        }

    }

    @Override
    public void onNoticeNewMsg(int position) {
        // The activity is started first; then the notice row is removed from the provider before
        // notifyItemRemoved, so the data and the adapter agree on the position.
        Intent intent = new Intent(activity, CommentMsgActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, activity.babyId);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, "2");
        activity.startActivity(intent);
        ((ItemProvider) activity.adapter.getRecyclerDataProvider()).removeItem(position);
        activity.adapter.notifyItemRemoved(position);
    }


    @Override
    public void uploadShareFailed(int position) {
        // Only stores the position and shows a toast; no upload is retried here.
        activity.sharePosition = position;
        QbbToast.showToast("记录正在上传中，请稍后!");
    }

}
