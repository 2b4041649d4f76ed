/*
 * Binds one story card with cover, play count and title from the adapter's story data source, and
 * opens the story player when the card is tapped. The tap handler uses the item stored by the
 * latest fitDatas call.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.datasource.StoryDataSource;
import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;
import com.obdeno.qbaobei.mvp.v.StoryPlayActivity;
import com.obdeno.qbaobei.mvp.v.adapter.StoryAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class StoryItemVH extends RecyclerItemHolder{
    private StoryAdapter adapter;
    private ItemViewHolder holder;

    RandomStoryInfo storyData;
    public StoryItemVH(Context con, ViewGroup parent, StoryAdapter second){
        super(con);
        this.adapter = second;
        // Inflating against the parent with attachToRoot false gives the view layout params
        // matching the parent's type without adding it, so unlike the sibling rows no params are
        // set by hand.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.story_item, parent, false);
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        // getItem returns a general object that is cast to RandomStoryInfo; other item types throw
        // ClassCastException.
        storyData = (RandomStoryInfo) ((StoryDataSource)adapter.getDataSource()).getItem(position);
        SimpleDraweeView draweeView = holder.findView(R.id.iv_story_title, SimpleDraweeView.class);
        // The cover is set only when its URL is non-empty.
        if(!TextUtils.isEmpty(storyData.getStory().getCover())) {
            draweeView.setImageURI(Uri.parse(storyData.getStory().getCover()));
        }
        // Concatenating with an empty string passes a String to setText, so a count of 1200 shows
        // as 1200 instead of being taken as a resource id.
        holder.findView(R.id.tv_listen_count, TextView.class).setText(""+storyData.getStory().getPlayCount());
        holder.findView(R.id.tv_story_title, TextView.class).setText(storyData.getStory().getTitle());


    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this holder must be built with an Activity
                // context or the tap throws ClassCastException.
                StoryPlayActivity.startStoryWithTitle((Activity) mContext, storyData.getStory().getStoryId(),storyData.getStory().getTitle());
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
