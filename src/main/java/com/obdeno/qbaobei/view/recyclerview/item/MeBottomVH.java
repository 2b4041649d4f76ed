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
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * Row in the Me list showing an icon and a name. One entry type also carries an unread badge.
 */
public class MeBottomVH extends RecyclerItemHolder {
    ItemViewHolder holder;
    MeAdapter adapter;
    private FamilyMemberItem meData;

    public MeBottomVH(Context context, MeAdapter meAdapter) {
        super(context);
        this.adapter = meAdapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_me_bottom, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }


    @Override
    public void fitDatas(int position) {
        // A null item skips binding and leaves the recycled row unchanged.
        meData = adapter.getRecyclerDataProvider().get(position);
        if (meData != null) {
            TextView textView = holder.findView(R.id.mine_item_name, TextView.class);
            // the "new friend" entry shows the unread new-friend badge
            if (meData.getItemType() == 1575) {
                // The badge is configured on every bind of this entry. Other item types leave it
                // untouched.
                BadgeView badgeView = (BadgeView) holder.findView(R.id.badge_new_friend);
                badgeView.setTargetView(textView);
                badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL);
                badgeView.setTextSize(10);
                badgeView.setBadgeMargin(70,0,0,0);
                // The badge shows the new-friend count only when it is positive. Otherwise it is
                // made invisible.
                if (UnreadCountManager.getInstance().getNewFriend()!=null && UnreadCountManager.getInstance().getNewFriend().getNum()>0){
                    badgeView.setBadgeCount(UnreadCountManager.getInstance().getNewFriend().getNum());
                    badgeView.setVisibility(View.VISIBLE);
                }else{
                    badgeView.setVisibility(View.INVISIBLE);
                }
            }

            // position2 holds the icon resource id and nick holds the label.
            holder.findView(R.id.mine_item_icon, ImageView.class).setImageResource(meData.getPosition2());
            textView.setText(meData.getNick());
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go to the adapter's listener, if one is set, with the position at tap
                // time.
                if (adapter.getRecyclerAdapterListener() != null) {
                    adapter.getRecyclerAdapterListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
