/*
 * Acts on the entry chosen in the share more popup, for the row captured when the popup opened.
 * Detail opens BabyShareDetailActivity with the share id. Edit opens RecordActivity on the feed
 * with the baby's name and id and the row position. Delete shows a confirm dialog whose OK button
 * goes to ShareDeleteConfirmListener.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

import app.popup.view.OnShareMenuClickListener;
import app.popup.view.ShareMenuItem;

class ShareMoreMenuListener implements OnShareMenuClickListener {

    final BabyHomeFeedHandler feedHandler;
    /**
     * The row item; inside onMenuClick the parameter named item shadows it, so it is reached there
     * as this.item.
     */
    final ListItem item;
    final int position;

    ShareMoreMenuListener(final BabyHomeFeedHandler feedHandler, final ListItem item, final int position) {
        this.feedHandler = feedHandler;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onMenuClick(ShareMenuItem item) {
        if (item.code == ShareMenuItem.DETAIL.code) {
            BabyShareDetailActivity.launch(feedHandler.activity,
                    ((FeedItem) this.item).getFeed().getShare().getShareId());
        } else if (item.code == ShareMenuItem.EDIT.code) {
            BabyInfo bbInfo = new BabyInfo();
            bbInfo.setBabyName(feedHandler.activity.babyName);
            bbInfo.setBabyId(feedHandler.activity.babyId);
            RecordActivity.startForFeed(feedHandler.activity, ((FeedItem) this.item).getFeed(),
                    ShareSource.SOURCE_BABY_FEED.code, bbInfo, position);
        } else if (item.code == ShareMenuItem.DEL.code) {
            // Nothing is deleted here; when OK is tapped, ShareDeleteConfirmListener reads item
            // and position back from this listener.
            final QbbDialog dialog = DialogUtil.createConfirmDialog(feedHandler.activity, "删除提示", "确定删除分享?", "删除", "取消");
            dialog.getOkButton().setOnClickListener(new ShareDeleteConfirmListener(this, dialog));
            dialog.show();
        }
    }
}
