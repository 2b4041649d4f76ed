/*
 * Shows the empty-state hint for one section of the family list. fitDatas reads the FriendItem at
 * the position and picks the message text from its view type. The hint row reacts to nothing, so
 * fitEvents attaches no listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MyFamilyNoDataVH extends RecyclerItemHolder {

    private MyFamilyAdapter adapter;
    private ItemViewHolder holder;


    FriendItem concreteData;

    public MyFamilyNoDataVH(Context context, MyFamilyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_nodata, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        concreteData = adapter.getRecyclerDataProvider().get(position);
        // The TextView is looked up once here, and the switch below then sets its text.
        TextView tv = holder.findView(R.id.tv_no_data, TextView.class);
        // empty-list hint for the children section (6) or the relatives section (7)
        switch (concreteData.getViewType()) {
            // A view type other than 6 or 7 matches no case, so the TextView keeps its layout
            // text, or the text left by an earlier bind of a recycled holder.
            case 6:
                tv.setText("您还没有添加小孩哦~");
                break;
            case 7:
                tv.setText("您还没有邀请亲友哦~");
                break;
        }
    }

    @Override
    public void fitEvents() {
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

}
