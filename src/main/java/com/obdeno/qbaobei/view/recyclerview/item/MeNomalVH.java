/*
 * Binds the plain rows of the "me" list, each showing a nickname and an icon from a
 * FamilyMemberItem, and turns a tap into navigation. The constructor inflates item_me_normal once,
 * and getReusableComponent returns that same holder for reuse. The click listener reads meData,
 * which is the item stored by the most recent fitDatas call, so a row must be bound before its tap
 * can choose a page.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.MyFamilyActivity_;
import com.obdeno.qbaobei.mvp.view.SetActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MeNomalVH extends RecyclerItemHolder {

    private MeAdapter adapter;

    private ItemViewHolder holder;


    /**
     * This is set on each fitDatas call and read at click time, and it is null until the first
     * bind.
     */
    FamilyMemberItem meData = null;

    public MeNomalVH(Context context, MeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_me_normal, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        meData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.tv_nick, TextView.class).setText(meData.getNick());
        // getPosition2 is used as a drawable resource id here, so it must hold a valid resource
        // for setImageResource.
        holder.findView(R.id.iv, ImageView.class).setImageResource(meData.getPosition2());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the item type decides which page is opened
                switch (meData.getType()){
                    // Type 1570 opens the family page and 1571 the settings page. Any other type
                    // matches no case, so the tap does nothing.
                    case 1570:
                        mContext.startActivity(new Intent(mContext, MyFamilyActivity_.class));
                        break;
                    case 1571:
                        mContext.startActivity(new Intent(mContext, SetActivity_.class));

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
