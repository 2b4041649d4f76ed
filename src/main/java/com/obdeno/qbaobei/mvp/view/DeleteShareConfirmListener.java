/*
 * Runs when the user confirms deleting a share from the family feed. It drops any pending task
 * tied to the item's label and removes the row from the adapter data and view. It asks the
 * presenter to delete the share on the server only when the share has a real id. It then saves the
 * top remaining share id as the browse cache and closes the dialog.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyFeedDataProvider;
import com.obdeno.qbaobei.view.DialogUtil;

class DeleteShareConfirmListener implements View.OnClickListener{

    FamilyFeedActionListener parent;
    ListItem item;
    int position;
    DialogUtil.QbbDialog dialog;

    DeleteShareConfirmListener(FamilyFeedActionListener parent,ListItem item,int position,DialogUtil.QbbDialog dialog){
        this.parent = parent;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Logger.logDebug("getTitle()=" + ((FamilyFeedItem)item).getFeed().getShare().getTitle());
        // A null or empty label means there is no task to remove, and nullToEmpty keeps the length
        // check working on null.
        if(StringUtils.nullToEmpty(((FamilyFeedItem)item).getLabel()).length() > 0){
            TaskManager.getInstance(parent.activity).removeTask(((FamilyFeedItem)item).getLabel());
        }
        ((ItemProvider)parent.activity.feedAdapter.getRecyclerDataProvider()).removeItem(position);
        parent.activity.feedAdapter.notifyItemRemoved(position);
        int shareId = ((FamilyFeedItem)item).getFeed().getShare().getShareId();
        // Shares not yet returned by the server carry ids of 0 or below (the feed uses -1), so
        // only positive ids are sent; otherwise the list is just redrawn.
        if (shareId > 0){
            parent.activity.presenter.deleteShare(String.valueOf(shareId));
        }else{
            parent.activity.feedAdapter.notifyDataSetChanged();
        }

        // Stops at the first row that holds a share, so the saved id is the top share left after
        // removal; with none left, nothing is saved.
        for (ListItem listItem : ((FamilyFeedDataProvider)parent.activity.feedAdapter.getRecyclerDataProvider()).getItems()){
            if (listItem instanceof FamilyFeedItem && ((FamilyFeedItem)listItem).getFeed() != null && ((FamilyFeedItem)listItem).getFeed().getShare() != null){
                UserPrefs.saveBrowseFamilyCache(((FamilyFeedItem)listItem).getFeed().getShare().getShareId() + "");
                break;
            }
        }
        dialog.dismiss();
    }
}
