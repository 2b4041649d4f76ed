/*
 * Renders a contact row whose layout has a separate invite button. fitDatas reads the
 * SendAddressListReturn at an index from the adapter's ListDataAdapter and sets the avatar when
 * one is given. It also passes the entry's type and text fields to PhoneContactsHelper for the two
 * lines. fitEvents wires two listeners on the adapter: a tap on the row goes to the item click
 * listener with the view and position, and a tap on the invite button goes to the action listener
 * with the position only.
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

public class PhoneUninviteRegisteredHolder extends RecyclerItemHolder {

    /**
     * Built once in the constructor, so both listeners and every bind share these views.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * Overwritten by each fitDatas call.
     */
    SendAddressListReturn entity;

    public PhoneUninviteRegisteredHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // The root is inflated without a parent, so its XML layout_* attributes are lost, and the
        // next line sets width to fill the parent and height to wrap.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_uninvite_registered_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // Both casts must hold: the data source must be a ListDataAdapter and its item a
        // SendAddressListReturn.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        // TextUtils.isEmpty is true for both null and the empty string, so Uri.parse only sees a
        // non-empty avatar value.
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.uninvite_registered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        }
        // Name, mobile, nick and type go to PhoneContactsHelper together. This holder writes no text
        // itself.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.uninvite_registered_top_line, TextView.class),holder.findView(R.id.uninvite_registered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A null item click listener turns row taps into no-ops. It is fetched per tap, so
                // it can be attached later.
                if(adapter.getItemClickListener() != null){
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
        // As a clickable child, the invite button takes its own taps, so pressing it calls the
        // action listener and not the row's item click listener.
        holder.findView(R.id.uninvite_registered_invite, TextView.class).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getActionListener() != null){
                    // The action listener gets only the holder's position at tap time, with no
                    // view, and must look up the entry itself.
                    adapter.getActionListener().onActionClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
