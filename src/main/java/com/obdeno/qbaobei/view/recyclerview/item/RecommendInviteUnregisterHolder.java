/*
 * Binds a contact row using the same phone_invite_unregistered_item layout and view ids as
 * PhoneInviteUnregisterHolder. Only the data source differs: the adapter it is given. fitDatas
 * pulls the SendAddressListReturn at an index from that adapter's ListDataAdapter, sets or clears
 * the avatar and hands the text lines to PhoneContactsHelper. fitEvents reports row taps to the
 * adapter's item click listener with the holder's current position.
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

public class RecommendInviteUnregisterHolder extends RecyclerItemHolder {

    /**
     * The wrapper around the inflated row, shared by every bind and returned by
     * getReusableComponent.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * The most recently bound item.
     */
    SendAddressListReturn entity;

    public RecommendInviteUnregisterHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Shares its layout with the phone variant, so the view ids used in fitDatas are the
        // invite_unregistered ones.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_invite_unregistered_item, null);
        // The explicit params replace the root's XML layout_* attributes, which a null-parent
        // inflate discards.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The data source must be a ListDataAdapter, and the item at this index a
        // SendAddressListReturn, or a cast fails.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.invite_unregistered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // Clearing is needed because the avatar view is reused. Otherwise an earlier row's
            // image would remain.
            holder.findView(R.id.invite_unregistered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.invite_unregistered_top_line, TextView.class),holder.findView(R.id.invite_unregistered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getItemClickListener() != null){
                    // The holder's position at tap time is sent, so the index stays correct after
                    // rows shift. If no listener is set, nothing happens.
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
