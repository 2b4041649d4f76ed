/*
 * Confirms the delete dialog opened by onClickItemFailedDel. It dismisses the dialog first, then
 * chooses a path by label rather than share id. A non-blank label means a local task, removed
 * along with its row. A blank label sends deleteShare to the presenter.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class ShareDeleteDialogClickListener implements View.OnClickListener {
    final BabyHomeFeedHandler feedHandler;
    final QbbDialog dialog;
    final ListItem item;
    final int position;

    ShareDeleteDialogClickListener(final BabyHomeFeedHandler feedHandler, final QbbDialog dialog, final ListItem item, final int position) {
        this.feedHandler = feedHandler;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // This test uses the label, unlike ShareDeleteConfirmListener, which tests the share id;
        // notifyDataSetChanged then redraws every row after the removal.
        if (ValidationUtils.isNotBlank(((FeedItem) item).getLabel())) {
            TaskManager.getInstance(feedHandler.activity).removeTask(((FeedItem) item).getLabel());
            ((ItemProvider) feedHandler.activity.adapter.getRecyclerDataProvider()).removeItem(position);
            feedHandler.activity.adapter.notifyDataSetChanged();
        } else {
            feedHandler.activity.presenter.deleteShare(String.valueOf(((FeedItem) item).getFeed().getShare().getShareId()), position);
        }
    }
}
