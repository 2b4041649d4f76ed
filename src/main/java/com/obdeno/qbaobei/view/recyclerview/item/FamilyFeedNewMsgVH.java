/*
 * Shows the notice row of the family feed, with a count of new messages and the notice's avatar.
 * fitDatas casts the provider item at the position to FamilyNoticeItem. Tapping the row layout
 * forwards the holder's current adapter position to the adapter's feed listener when one is set.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FamilyNoticeItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyFeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyFeedNewMsgVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    FamilyFeedAdapter adapter;
    FamilyNoticeItem familyFeedNewMsgData;

    public FamilyFeedNewMsgVH(Context context, FamilyFeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_feed_newmsg, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ItemViewHolder(view);

    }

    @Override
    public void fitDatas(int position) {
        this.familyFeedNewMsgData = (FamilyNoticeItem) adapter.getRecyclerDataProvider().getItem(position);
        // The count is followed by a fixed suffix string, so a count of 3 shows "3" directly
        // followed by that suffix.
        holder.findView(R.id.tv_new_msg_tip, TextView.class).setText(familyFeedNewMsgData.getNotice().getCount() + "条新消息");
        // The avatar URL goes straight into Uri.parse, so this bind expects the notice to carry an
        // avatar URL.
        holder.findView(R.id.imgV_last_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(familyFeedNewMsgData.getNotice().getAvatarUrl()));
    }

    @Override
    public void fitEvents() {
       // The listener sits on the itemLayout child inside the row rather than on itemView.
       holder.findView(R.id.itemLayout).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                if (adapter.getFamilyFeedListener()==null)
                    return;
                // The position is read at tap time, so it reflects where the notice row currently
                // sits in the adapter.
                adapter.getFamilyFeedListener().onClickNewMsgItem(holder.getAdapterPosition());
           }
       });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
