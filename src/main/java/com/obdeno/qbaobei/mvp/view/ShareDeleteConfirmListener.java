/*
 * Handles the OK button of the delete confirmation opened from the share more menu. It dismisses
 * the dialog first. A positive share id then leads to a server delete; otherwise the local row is
 * removed and the whole adapter is refreshed.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class ShareDeleteConfirmListener implements View.OnClickListener {
    final ShareMoreMenuListener menuListener;
    final QbbDialog dialog;

    ShareDeleteConfirmListener(
            final ShareMoreMenuListener menuListener,
            final QbbDialog dialog
    ) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Both branches remove the TaskManager task keyed by the item's label; in the server
        // branch deleteShare is requested first.
        if (((FeedItem) menuListener.item).getFeed().getShare().getShareId() > 0) {
            menuListener.feedHandler.activity.presenter.deleteShare(String.valueOf(((FeedItem) menuListener.item).getFeed().getShare().getShareId()), menuListener.position);
            TaskManager.getInstance(menuListener.feedHandler.activity).removeTask(((FeedItem) menuListener.item).getLabel());
        } else {
            TaskManager.getInstance(menuListener.feedHandler.activity).removeTask(((FeedItem) menuListener.item).getLabel());
            ((ItemProvider) menuListener.feedHandler.activity.adapter.getRecyclerDataProvider()).removeItem(menuListener.position);
            menuListener.feedHandler.activity.adapter.notifyDataSetChanged();
        }
    }
}
