/*
 * Builds and binds the profile header row of the "me" list. The constructor inflates item_me_info
 * once and wraps it in an ItemViewHolder. fitDatas fills the name, the content text and the avatar
 * from the adapter's FamilyMemberItem at a position. fitEvents attaches a tap that opens the
 * profile detail screen. getReusableComponent hands that same holder back to the recycler
 * framework for reuse.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MeInfoVH extends RecyclerItemHolder {

    private MeAdapter adapter;

    private ItemViewHolder holder;

    FamilyMemberItem meData = null;

    public MeInfoVH(Context context, MeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // The layout is inflated with a null parent, so layout params from its XML root are not
        // applied; the next line sets full width and wrap-content height explicitly.
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_me_info, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        meData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.tv_class, TextView.class).setText(meData.getContent());
        holder.findView(R.id.tv_name, TextView.class).setText(meData.getBabyName());
        // The avatar URL string is parsed into a Uri, and the SimpleDraweeView loads the image
        // from it.
        holder.findView(R.id.sdv, SimpleDraweeView.class).setImageURI(Uri.parse(meData.getAvatarUrl()));
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the same screen whichever item was bound, so meData is not read
                // here.
                mContext.startActivity(new Intent(mContext, MyProfileDetailActivity_.class));
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

}
