/*
 * Binds one story category tag whose look comes from the category's color string, with a white
 * bordered background when unselected and a color-filled one when selected. Taps report the
 * position to the adapter's tag listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdeno.common.util.ColorDrawableUtil;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.datasource.StoryTagDataSource;
import com.obdeno.qbaobei.mvp.m.data.StoryTagData;
import com.obdeno.qbaobei.mvp.v.adapter.StoryTagAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class StoryTagItemVH extends RecyclerItemHolder{
    StoryTagAdapter adapter;
    ItemViewHolder holder;

    StoryTagData storyTagData;
    public StoryTagItemVH(Context con, StoryTagAdapter second){
        super(con);
        this.adapter = second;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_story_tag, null);
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        // getTagData may return null, in which case the block below is skipped and the row keeps
        // whatever it showed from an earlier bind.
        storyTagData = ((StoryTagDataSource)adapter.getDataSource()).getTagData(position);
        if (storyTagData != null) {
            TextView textView = holder.findView(R.id.tv_cat_name, TextView.class);
            textView.setText(storyTagData.getCate().getName());
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the
            // category color must be a valid color string for binding to succeed.
            textView.setTextColor(ColorDrawableUtil.blend(Color.parseColor(storyTagData
                    .getCate().getColor()), Color.WHITE));

            // Border and fill are parsed from the same category color, so in the selected state
            // the stroke blends into the fill.
            final int normalBorderColor = Color.parseColor(storyTagData.getCate()
                    .getColor());
            final int selectedColor = Color.parseColor(storyTagData.getCate().getColor());
            // selected state: filled with the category color
            GradientDrawable selectedD = new GradientDrawable();
            selectedD.setColor(selectedColor);
            // GradientDrawable takes the radius and stroke width in pixels, not dp, so these
            // shapes look smaller on denser screens.
            selectedD.setCornerRadius(15);
            selectedD.setStroke(2, normalBorderColor);
            final int normalBgColor = Color.parseColor("#ffffff");
            // normal state: white with a category-colored border
            GradientDrawable defaultD = new GradientDrawable();
            defaultD.setColor(normalBgColor);
            defaultD.setCornerRadius(15);
            defaultD.setStroke(2, normalBorderColor);
            // The selector is built from the white default drawable and the filled selected
            // drawable, and is rebuilt on every bind.
            textView.setBackgroundDrawable(ColorDrawableUtil.createSelector(mContext,
                    defaultD, selectedD));
            // Setting the selected state is what makes the selector show the filled drawable when
            // the tag is marked selected.
            textView.setSelected(storyTagData.isSelect());

        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getTagClickListener()!=null) {
                    // Only the position is forwarded; this holder does not change the selected
                    // state itself.
                    adapter.getTagClickListener().onTagClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
