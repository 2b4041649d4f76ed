/*
 * Opens the share detail page for a tapped comment message, passing the message itself and its
 * share id. A source type of exactly "2" selects the baby share detail screen; any other value,
 * including null, selects the family share detail screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.chat.IntentKey;

class CommentMsgItemClickListener implements zalmeno.refreshlayout.listener.OnItemActionListener {
    final CommentMsgActivity activity;

    CommentMsgItemClickListener(CommentMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Calling equals on the literal keeps a null sourceType from throwing. Both branches build
        // the same extras and differ only in the target activity class.
        if("2".equals(activity.sourceType)){
            Intent intent = new Intent(activity, BabyShareDetailActivity_.class);
            intent.putExtra("comment_tag", activity.dataProvider.getItem3(position).getMsg());
            intent.putExtra(IntentKey.SHARE_ID.key, activity.dataProvider.getItem3(position).getMsg().getShareId());
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, FamilyShareDetailActivity_.class);
            intent.putExtra("comment_tag", activity.dataProvider.getItem3(position).getMsg());
            intent.putExtra(IntentKey.SHARE_ID.key, activity.dataProvider.getItem3(position).getMsg().getShareId());
            activity.startActivity(intent);
        }

    }
}
