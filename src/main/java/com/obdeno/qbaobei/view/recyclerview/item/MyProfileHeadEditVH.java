/*
 * Binds the avatar header row of the profile detail list. fitDatas shows the subtitle as a label
 * and loads the image named by the ItemDetail title into a SimpleDraweeView, treating that title
 * either as a remote URL or as a local file path. A tap on the row goes to the adapter's listener
 * with the holder's current position. The layout is inflated once in the constructor, and
 * getReusableComponent returns the same holder.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.ItemDetail;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyProfileDetailAdapter;

import java.io.File;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MyProfileHeadEditVH extends RecyclerItemHolder {

    MyProfileDetailAdapter adapter;

    ItemViewHolder holder;

    ItemDetail findData = null;

    public MyProfileHeadEditVH(Context context, MyProfileDetailAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_activity_findfriend_head, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        findData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.tv_head, TextView.class).setText(findData.getSubtitle());
        try {
            // remote avatar URL or a local file path
            if (findData.getTitle() != null && findData.getTitle().length() > 4 &&
                    "http".equals(findData.getTitle().substring(0, 4))) {
                holder.findView(R.id.sdv_head, SimpleDraweeView.class).setImageURI(Uri.parse(findData.getTitle()));
            } else {
                // A null title also reaches this branch, and new File(null) throws
                // NullPointerException. The catch below absorbs it, leaving the image view as it
                // was.
                File f = new File(findData.getTitle());
                holder.findView(R.id.sdv_head, SimpleDraweeView.class).setImageURI(Uri.fromFile(f));
            }
        } catch (Exception e) {
            // Image failures are only printed, and the label set above stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
