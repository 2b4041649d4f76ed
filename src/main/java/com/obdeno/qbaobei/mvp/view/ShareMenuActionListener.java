/*
 * Acts on a menu choice in the share popup. Edit opens the record screen for the current share
 * with request code 89, and delete shows a confirm dialog whose OK button runs
 * ShareDeleteConfirmListener2. The detail item, and any other code, does nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.view.DialogUtil;

import app.popup.view.OnShareMenuClickListener;
import app.popup.view.ShareMenuItem;

class ShareMenuActionListener implements OnShareMenuClickListener {
    final BabyShareDetailMenuListener listener;

    ShareMenuActionListener(BabyShareDetailMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(ShareMenuItem t) {
        // Items are compared by code, so the detail item is skipped first; its view is also hidden
        // when the popup is built.
        if (t.code != ShareMenuItem.DETAIL.code) {
            if (t.code == ShareMenuItem.EDIT.code) {
                // The share is wrapped in a new feed because startForShare takes a feed, together
                // with the baby share detail source code and the share id.
                GetBabyFeedReturn.Feed feed = new GetBabyFeedReturn.Feed();
                feed.setShare(listener.activity.shareData.getShare());
                RecordActivity.startForShare(listener.activity, feed, ShareSource.SOURCE_BABY_SHARE_DETAIL.code, listener.activity.shareId, 89);
            } else if (t.code == ShareMenuItem.DEL.code) {
                DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(listener.activity, "删除提示","确定删除分享?", "删除", "取消");
                dialog.getOkButton().setOnClickListener(new ShareDeleteConfirmListener2(this, dialog));
                dialog.show();
            }
        }
    }
}
