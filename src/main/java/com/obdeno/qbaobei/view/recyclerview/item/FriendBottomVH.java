/*
 * Binds a bottom-section row of the friend list: it shows the icon and label of the FriendData at
 * the position. For the item whose view type is 1575, it adds a BadgeView beside the label showing
 * the new-friend count from UnreadCountManager. The constructor inflates friend_item_bottom
 * without a parent and gives it full-width, wrap-content params. fitEvents forwards taps to the
 * adapter's item listener with the current adapter position.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.mvp.v.adapter.FriendAdapter;
import com.obdeno.qbaobei.view.BadgeView;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class  FriendBottomVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    FriendAdapter adapter;
    public FriendBottomVH(Context mContext, FriendAdapter adapter) {
        super(mContext);

        this.adapter = adapter;
        // No root is passed, so the layout params set below take the place of those the XML root
        // would have supplied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.friend_item_bottom, null);
        ViewGroup.LayoutParams ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(ps);
        holder = new ItemViewHolder(view);

    }

    private FriendData friendData;

    @Override
    public void fitDatas(int position) {
        friendData = (FriendData) adapter.getDataList().get(position);
        // A null entry at this position leaves the row's views unchanged.
        if (friendData != null) {
            TextView tv_label = holder.findView(R.id.item_friend_bottom_tv_label, TextView.class);
            // Only view type 1575 configures the badge; the other rows skip this block.
            if (friendData.getViewType() == 1575) {
                BadgeView badge = (BadgeView) holder.findView(R.id.item_main_badge_info);
                badge.setTargetView(tv_label);
                badge.setBadgeGravity(Gravity.CENTER_VERTICAL);
                badge.setTextSize(10);
                badge.setBadgeMargin(70, 0, 0, 0);
                // The count is shown only when the manager has a new-friend entry whose num is
                // above zero. For example, num 2 shows a visible badge reading 2. A missing entry
                // or 0 makes the badge INVISIBLE, which keeps its space in the layout.
                if (null != UnreadCountManager.getInstance().getNewFriend() && UnreadCountManager.getInstance().getNewFriend().getNum() > 0) {
                    badge.setBadgeCount(UnreadCountManager.getInstance().getNewFriend().getNum());
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.INVISIBLE);
                }

            }
            holder.findView(R.id.item_friend_bottom_iv_label, ImageView.class).setImageResource(friendData.getIconResId());
            tv_label.setText(friendData.getLabel());
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the adapter has no item listener set.
                if(adapter.getOnItemClickListener() != null){
                    adapter.getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
