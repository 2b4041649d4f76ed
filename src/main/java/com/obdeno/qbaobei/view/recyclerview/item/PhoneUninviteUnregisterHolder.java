/*
 * Fills and wires a contact row from the phone_uninvite_unregistered_item layout, which has an
 * invite button. The constructor inflates and wraps the row once. fitDatas takes the
 * SendAddressListReturn at an index from the adapter, sets the avatar if its string is non-empty,
 * and lets PhoneContactsHelper write the two text lines. fitEvents attaches two listeners: one for
 * row taps, reported to the item click listener, and one for the invite button, reported to the
 * action listener. Each reads the holder's position at the moment of the tap.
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

public class PhoneUninviteUnregisterHolder extends RecyclerItemHolder {

    /**
     * The one ItemViewHolder for this row. getReusableComponent returns it.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * The item from the latest bind.
     */
    SendAddressListReturn entity;

    public PhoneUninviteUnregisterHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Inflating with no parent ignores the layout's root params, so they are set by hand just
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_uninvite_unregistered_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The casts assume the adapter's data adapter is a ListDataAdapter and the item at this
        // index is a SendAddressListReturn.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        // A null or empty avatar skips Uri.parse and setImageURI entirely.
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.uninvite_unregistered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        }
        // The entry's type goes in first, and PhoneContactsHelper uses it along with name, mobile
        // and nick to fill the top and bottom lines.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.uninvite_unregistered_top_line, TextView.class),holder.findView(R.id.uninvite_unregistered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps do nothing when the adapter has no item click listener. The check runs per
                // tap, so a listener set later still takes effect.
                if(adapter.getItemClickListener() != null){
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
        // The invite button consumes its own clicks as a clickable child, so they reach the action
        // listener and never the row listener above.
        holder.findView(R.id.uninvite_unregistered_invite, TextView.class).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getActionListener() != null){
                    // Only the current adapter position is passed here, without the clicked view.
                    adapter.getActionListener().onActionClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
