/*
 * Binds one field row of the profile detail list. fitDatas takes the ItemDetail at the position,
 * shows or hides views v0, v1 and v3 and the ll container according to the row type, and then
 * fills the subtitle and content texts. A tap on the row is forwarded to the adapter's listener
 * with the holder's current position, so the hosting screen decides what happens next. The layout
 * is inflated once in the constructor, and the holder is reused across binds.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.ItemDetail;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyProfileDetailAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MyProfileEditNormalVH extends RecyclerItemHolder {

    MyProfileDetailAdapter adapter;

    ItemViewHolder holder;

    ItemDetail findData = null;

    public MyProfileEditNormalVH(Context context, MyProfileDetailAdapter adapter){
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_activity_findfriend, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        findData = adapter.getRecyclerDataProvider().get(position);
        View vv0 = holder.findView(R.id.v0, View.class);
        View vv1 = holder.findView(R.id.v1, View.class);
        View vv3 = holder.findView(R.id.v3, View.class);
        LinearLayout ll = holder.findView(R.id.ll, LinearLayout.class);
        // the row type decides which parts of the row are shown
        switch(findData.getType()){
            // Each handled case sets all four views, so a recycled holder carries no visibility
            // over from its previous row. For example, type 35 leaves only ll visible, and type 36
            // shows only v3. Any other type leaves all four views as they were.
            case 34:
                vv0.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                vv3.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 35:
                vv0.setVisibility(View.GONE);
                vv1.setVisibility(View.GONE);
                vv3.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 36:
                vv0.setVisibility(View.GONE);
                vv1.setVisibility(View.GONE);
                vv3.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                break;
        }
        // The texts are set after the switch for every row type, including unhandled ones and type
        // 36, where ll is hidden.
        holder.findView(R.id.tv0, TextView.class).setText(findData.getSubtitle());
        holder.findView(R.id.tv1, TextView.class).setText(findData.getContent());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and when none is set the tap is ignored. The position
                // is taken at click time, not at bind time.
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
