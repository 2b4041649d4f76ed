/*
 * Shows a contact row from its own recommend_invite_registered_item layout. The constructor
 * inflates and wraps it once, and fitDatas refills it for any index. The item is read through the
 * adapter's data source, the avatar is set or cleared, and PhoneContactsHelper fills both text
 * lines from the entry's type and text fields. fitEvents adds a single row listener that reports
 * taps, with the current position, to the adapter's item click listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class RecommendInviteRegisteredHolder extends RecyclerItemHolder {

    /**
     * Built in the constructor and reused for every bind. getReusableComponent hands it out.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * Each fitDatas call replaces this with the item at the new index.
     */
    SendAddressListReturn entity;

    public RecommendInviteRegisteredHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // The view has no parent when inflated, so its root layout_* values are dropped and the
        // params are supplied on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_invite_registered_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The item at this index must be a SendAddressListReturn held by a ListDataAdapter, else a
        // ClassCastException is thrown.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.recommend_invite_registered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // Resets the image on a reused view so a row without an avatar shows none instead of
            // the last entry's.
            holder.findView(R.id.recommend_invite_registered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        // PhoneContactsHelper gets the type plus name, mobile and nick, and writes both text lines
        // itself.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.recommend_invite_registered_top_line, TextView.class),holder.findView(R.id.recommend_invite_registered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        // Set up once on the shared view. It serves every item later bound through fitDatas.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getItemClickListener() != null){
                    // The position is taken when the tap happens, so it reflects row moves made
                    // after binding.
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
