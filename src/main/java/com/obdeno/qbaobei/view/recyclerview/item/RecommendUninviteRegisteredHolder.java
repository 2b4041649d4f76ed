/*
 * Binds a contact row with an invite button, using the phone_uninvite_registered_item layout and
 * ids shared with PhoneUninviteRegisteredHolder. fitDatas gets the SendAddressListReturn at an
 * index through the adapter's ListDataAdapter and sets the avatar, or clears it when the string is
 * null or empty. PhoneContactsHelper fills the two text lines from the entry's type, name, mobile
 * and nick. fitEvents wires two routes: a row tap goes to the item click listener with the view
 * and position, and an invite tap goes to the action listener with the position alone.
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

public class RecommendUninviteRegisteredHolder extends RecyclerItemHolder {

    /**
     * Created once and reused for every bind. getReusableComponent returns it.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * The item from the most recent fitDatas call.
     */
    SendAddressListReturn entity;

    public RecommendUninviteRegisteredHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Shares the phone layout, so the uninvite_registered ids below refer to views in it.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_uninvite_registered_item, null);
        // The root's XML layout params are dropped by the null-parent inflate, hence the explicit
        // full-width, wrap-height params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The data adapter must be a ListDataAdapter whose item at this index is a SendAddressListReturn.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.uninvite_registered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // Reused views would otherwise keep the previous row's avatar when this entry has
            // none.
            holder.findView(R.id.uninvite_registered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        // The type goes first. PhoneContactsHelper uses it to decide what the top and bottom lines
        // show.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.uninvite_registered_top_line, TextView.class),holder.findView(R.id.uninvite_registered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getItemClickListener() != null){
                    // Sends the holder's current position, which stays correct after row inserts
                    // or removals. Nothing happens when no listener is set.
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
        // The invite button is a clickable child, so its taps go only to this listener and never
        // reach the row listener.
        holder.findView(R.id.uninvite_registered_invite, TextView.class).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getActionListener() != null){
                    // The action listener is fetched per tap and receives only the position, so it
                    // must resolve the entry from the adapter itself.
                    adapter.getActionListener().onActionClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
