/*
 * Renders a contact row from the phone_invited_registered_item layout. The constructor builds the
 * view once. fitDatas looks up the SendAddressListReturn at an index through the adapter's data
 * source and fills the avatar and the top and bottom lines. fitEvents sends row taps back to the
 * adapter's item click listener with the row's current position. The row text comes from
 * PhoneContactsHelper.bindInviteStatus.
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
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;
import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class PhoneInvitedRegisteredHolder extends RecyclerItemHolder {

    /**
     * The single view wrapper for this row, built in the constructor and returned by
     * getReusableComponent.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * Holds the item from the latest fitDatas call.
     */
    SendAddressListReturn entity;

    public PhoneInvitedRegisteredHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // A null root means the XML's own layout params are ignored, which is why the params are
        // assigned right after inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_invited_registered_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // A ClassCastException follows if the data source is not a ListDataAdapter or the item is
        // another type.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.invited_registered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // Passing null resets a recycled avatar view that might still show an earlier entry's
            // image.
            holder.findView(R.id.invited_registered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.invited_registered_top_line, TextView.class),holder.findView(R.id.invited_registered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        // Registered on the shared view, so one listener serves every item later bound into it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getItemClickListener() != null){
                    // The position comes from the holder at click time, which keeps it current
                    // after inserts or removals.
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
