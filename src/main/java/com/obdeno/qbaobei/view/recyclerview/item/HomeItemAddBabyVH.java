/*
 * Shows a fixed-height placeholder row on the home list and routes a tap on it to one of two
 * screens. fitDatas only records the TextHeaderItem at the given position, and only when the
 * adapter is a HomeAdapter. The listener from fitEvents reads that item's view type at tap time,
 * so the route follows the most recently bound item.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdeno.common.util.DimenUtil;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.TextHeaderItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BaseAbstractDataAdapter;
import com.obdeno.qbaobei.view.recyclerview.adapter.HomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * 首页  没有孩子，invite
 */
public class HomeItemAddBabyVH extends RecyclerItemHolder {

    private BaseAbstractDataAdapter adapter;
    private ItemViewHolder holder;
    TextHeaderItem homeData = null;

    public HomeItemAddBabyVH(Context context, BaseAbstractDataAdapter baseAbstractHomeAdapter) {
        super(context);
        this.adapter = baseAbstractHomeAdapter;
        // A parentless inflate drops the layout root's size, so the row is given full width and a
        // height of 300 dp converted to pixels.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_inovite_blank, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtil.dpToPx(mContext, 300)));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // For any other adapter type homeData keeps its previous value, which starts as null.
        if (adapter instanceof HomeAdapter){
            homeData = (TextHeaderItem) adapter.getRecyclerDataProvider().getItem(position);
        }

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View type 18 opens AddBabyActivity_ with the left-title extra and enter type
                // 4098. Type 19 opens InviteMemberActivity_ with only the left-title extra. Any
                // other type ignores the tap.
                switch (homeData.getViewType()) {
                case 18:
                    Intent intent = new Intent(mContext, AddBabyActivity_.class);
                    intent.putExtra("KEY_LEFT_TITLE", "亲信");
                    intent.putExtra(AddBabyActivity.ENTER_TYPE_KEY, 4098);
                    mContext.startActivity(intent);
                    break;
                case 19:
                    Intent intent1 = new Intent(mContext, InviteMemberActivity_.class);
                    intent1.putExtra("KEY_LEFT_TITLE", "亲信");
                    mContext.startActivity(intent1);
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
