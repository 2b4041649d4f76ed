/*
 * Shows each BabyInfo as a row with its name and an avatar loaded from its URL into a
 * SimpleDraweeView. Row views are reused through BabyInfoViewHolder. The list comes from the
 * constructor and is never replaced here.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import java.util.List;

public class BabyInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BabyInfo> babies;

    public BabyInfoAdapter(Context context, List<BabyInfo> babies) {
        this.context = context;
        this.babies = babies;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index it directly.
        return babies == null ? 0 : babies.size();
    }

    @Override
    public Object getItem(int position) {
        return babies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BabyInfoViewHolder holder;
        // Views are inflated and looked up once per new row; recycled rows take the holder back
        // from the view tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_member_baby, null);
            holder = new BabyInfoViewHolder(this);
            holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.avatarView_babyInfoAdapter);
            holder.nameView = (TextView) view.findViewById(R.id.nameView_babyInfoAdapter);
            view.setTag(holder);
        } else {
            holder = (BabyInfoViewHolder) view.getTag();
        }
        // The avatar URL string is parsed into a Uri for the drawee view to load.
        holder.avatarView.setImageURI(Uri.parse(babies.get(position).getAvatarUrl()));
        holder.nameView.setText(babies.get(position).getBabyName());
        return view;
    }
}
