/*
 * Binds one story search result, showing the title formatted against the search text plus a play
 * count, and opens the story player on tap using the item from the latest bind.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.datasource.StoryResultDataSource;
import com.obdeno.qbaobei.mvp.m.data.StoryResultData;
import com.obdeno.qbaobei.mvp.v.StoryPlayActivity;
import com.obdeno.qbaobei.mvp.v.adapter.StoryResultAdapter;
import com.obdeno.qbaobei.view.SpanUtil;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class StoryResultItemVH extends RecyclerItemHolder{
    private StoryResultAdapter adapter;
    private ItemViewHolder holder;

    StoryResultData storyResultData;

    public StoryResultItemVH(Context con, StoryResultAdapter second){
        super(con);
        this.adapter = second;
        // Inflated without a parent, so the next line sets full-width, content-height params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.storyresult_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        storyResultData = ((StoryResultDataSource)adapter.getDataSource()).getItem(position);
        // SpanUtil gets the color, the story title and the search text and returns markup, which
        // Html.fromHtml parses into styled text for the title view.
        Spanned spanned = Html.fromHtml(SpanUtil.formatStorySearchStr("#fcbd00",storyResultData.getStory().getTitle(), storyResultData.getSearchContent()));
        holder.findView(R.id.tv_story_title, TextView.class).setText(spanned);
        // The count is turned into a string and followed by a fixed suffix, so a count of 35 shows
        // as 35 followed by that suffix.
        holder.findView(R.id.tv_story_count, TextView.class).setText(""+storyResultData.getStory().getPlayCount()+"次收听");

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires an Activity context, since mContext is cast before starting the player.
                StoryPlayActivity.startStoryWithTitle((Activity) mContext, storyResultData.getStory().getStoryId(),storyResultData.getStory().getTitle());
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
