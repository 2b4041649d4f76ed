/*
 * Renders one member row of a family list. The constructor inflates a full-width row and wraps it
 * in a reusable holder. fitDatas reads the entry at the given position from the adapter's data
 * provider and shows its avatar and nickname. fitEvents attaches a click handler that opens a baby
 * info screen only for rows whose view type is 1.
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
import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.mvp.view.BabyInfoActivity;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyChildViewHolder extends RecyclerItemHolder {

    FriendItem concreteData;
    MyFamilyAdapter adapter;
    ItemViewHolder holder;

    public FamilyChildViewHolder(Context context, MyFamilyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Inflating with a null parent leaves the layout without parent-derived params, so
        // full-width, wrap-content params are set explicitly on the next lines.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ItemViewHolder(view);

    }

   
    @Override
    public void fitDatas(int position) {
        this.concreteData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.imgV_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(concreteData.getAvatarUrl()));
        holder.findView(R.id.tv_name, TextView.class).setText(concreteData.getNickname());
    }
    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again at click time by the holder's current adapter position
                // rather than taken from concreteData, so the click follows the row if the list
                // shifted after binding.
                FriendItem itemData= adapter.getRecyclerDataProvider().get(holder.getAdapterPosition());

                switch (itemData.getViewType()) {

                    case 1:
                        // The item's position value is passed as the baby id; every other view
                        // type falls to the default branch and the tap does nothing.
                        BabyInfoActivity.startWithBabyId(mContext, itemData.getPosition());
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
