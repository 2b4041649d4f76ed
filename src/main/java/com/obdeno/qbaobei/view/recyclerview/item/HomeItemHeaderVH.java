/*
 * Hosts the home list's baby header, a fixed 340 dp row containing a HomeHeadLayout. fitDatas
 * reads the SpecialBabysItem at the position, hands its babies to the header layout and connects
 * the header's page changes to the adapter's baby-select listener. That way the adapter learns
 * which baby is showing. fitEvents adds a row tap that branches on the bound item's view type, in
 * the same way as the other home rows.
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
import com.obdeno.qbaobei.mvp.v.babyfeed.SpecialBabysItem;
import com.obdeno.qbaobei.view.HomeHeadLayout;
import com.obdeno.qbaobei.view.recyclerview.adapter.HomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class HomeItemHeaderVH  extends RecyclerItemHolder {

    private HomeAdapter adapter;
    private ItemViewHolder holder;
    SpecialBabysItem homeData = null;

    public HomeItemHeaderVH(Context context, HomeAdapter baseAbstractHomeAdapter) {
        super(context);
        this.adapter = baseAbstractHomeAdapter;
        // The row has no parent at inflate time, so its width and its 340 dp height are set here
        // rather than taken from the layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_baby_header_container, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtil.dpToPx(mContext, 340)));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The field is typed as HomeAdapter, so this check fails only when the adapter is null. In
        // that case homeData keeps its earlier value.
        if (adapter instanceof HomeAdapter){
            homeData = (SpecialBabysItem) adapter.getRecyclerDataProvider().getItem(position);
        }
        // Both the babies and the listener are reapplied on every bind, so a reused row shows the
        // new item's babies.
        holder.findView(R.id.baby_header,HomeHeadLayout.class).setData(homeData.getBabys());
        holder.findView(R.id.baby_header,HomeHeadLayout.class).setPageSelectListener(adapter.getBabySelectListener());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 18 opens AddBabyActivity_ with the left-title extra and enter type 4098.
                // Type 19 opens InviteMemberActivity_ with the left-title extra. Other types do
                // nothing.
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
