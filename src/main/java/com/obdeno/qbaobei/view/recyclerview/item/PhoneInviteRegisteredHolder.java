/*
 * Binds one contact row showing an avatar, a name and a mobile number. fitDatas reads the
 * SendAddressListReturn at the position, loads or clears the avatar, and passes type, name, mobile
 * and nick to PhoneContactsHelper.bindInviteStatus, which fills both text views. fitEvents
 * forwards row clicks to ContactsAdapter's item click listener with the position read at click
 * time.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;
import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class PhoneInviteRegisteredHolder extends RecyclerItemHolder {

    ContactsAdapter adapter;
    ItemViewHolder holder;
    SendAddressListReturn entity;

    public PhoneInviteRegisteredHolder(Context context, ViewGroup parent, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // attachToRoot is false, so the parent's layout params apply and the RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.area_phone, parent, false);
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The cast requires the data source to be a ListDataAdapter whose entry at this position
        // is a SendAddressListReturn.
        entity = (SendAddressListReturn) ((ListDataAdapter) adapter.getDataSource()).getItem(position);
        // An empty avatar clears the image rather than being parsed into a URI.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            holder.findView(R.id.vid_invite_head, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            holder.findView(R.id.vid_invite_head, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        TextView nameTv = holder.findView(R.id.vid_name, TextView.class);
        TextView mobileTv = holder.findView(R.id.vid_mobile, TextView.class);
        // The text shown in both views is chosen inside PhoneContactsHelper from the entry's type;
        // this holder only hands over the raw fields.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), nameTv, mobileTv, entity.getName(), entity.getMobile(), entity.getUserNick());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked on every click, so a row bound before a listener was set
                // still reports clicks once one exists.
                if (adapter.getItemClickListener() != null) {
                    adapter.getItemClickListener().onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
