/*
 * Builds the "nobody" choice row in the choose-baby list, with a title and a checkbox. On bind it
 * sets the title and checks the box from isVisible. A click on the row checks the box at once and
 * then tells the adapter listener the current position.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.BabyInfoData;
import com.obdeno.qbaobei.view.recyclerview.adapter.ChooseBabyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class ChooseBabyNobodyVH extends RecyclerItemHolder {
    ItemViewHolder holder;
    ChooseBabyAdapter adapter;

    public ChooseBabyNobodyVH(Context context, ChooseBabyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_choose_baby_nobody, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        BabyInfoData chooseBabyData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.tv_nobody_name, TextView.class).setText(chooseBabyData.getTitle());
        holder.findView(R.id.cb_nobody_select, CheckBox.class).setChecked(chooseBabyData.isVisible());
    }

    @Override
    public void fitEvents() {
        // Looked up once and captured by the listener; it is the same view for the life of the
        // holder.
        final CheckBox checkBox = holder.findView(R.id.cb_nobody_select, CheckBox.class);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only ever checks the box and never unchecks it. If isVisible is false
                // on the next bind, the box is cleared again.
                checkBox.setChecked(true);
                if(adapter.getRecyclerAdapterListener() != null){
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
