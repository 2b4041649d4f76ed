/*
 * Builds and binds one row of a contacts list for a person who has not yet been invited. The
 * constructor inflates the layout once and wraps it in an ItemViewHolder. fitDatas reads the item
 * at a position from the adapter's data source and fills the avatar and two text views. fitEvents
 * wires row taps and invite taps back to listeners held by the adapter, and getReusableComponent
 * returns the wrapper made in the constructor.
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

/**
 * Row for a contact still to be invited. It binds a SendAddressListReturn by position and forwards row
 * taps and invite taps to the adapter's listeners.
 */
public class RecommendUninviteUnregisterHolder extends RecyclerItemHolder {

    ContactsAdapter adapter;
    ItemViewHolder holder;
    SendAddressListReturn entity;

    public RecommendUninviteUnregisterHolder(Context con, ContactsAdapter adapter) {
        super(con);
        this.adapter=adapter;
        // Inflating with a null root drops the layout's own root params, so width and height are
        // set explicitly on the next line: full parent width, content height.
        View itemView = LayoutInflater.from(con).inflate(R.layout.recommenuninviteregister_listitem, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // The cast assumes the adapter's data source is a ListDataAdapter whose items are
        // SendAddressListReturn; any other item type fails here with a ClassCastException.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(position);

        // An empty avatar clears the image view, so a recycled row does not keep the image it
        // showed before.
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.contact_uimg, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            holder.findView(R.id.contact_uimg, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        TextView tvOwnername = holder.findView(R.id.contact_tv_nick, TextView.class);
        TextView tvMobile = holder.findView(R.id.contact_tv_number, TextView.class);
        // The entry type is passed along with name, mobile and nick so the helper decides what
        // both text views show.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), tvOwnername, tvMobile, entity.getName(), entity.getMobile(), entity.getUserNick());

    }

    @Override
    public void fitEvents() {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getItemClickListener()!=null) {
                    // The position is read at tap time rather than captured during binding, so it
                    // reflects where this holder currently sits.
                    adapter.getItemClickListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.findView(R.id.tv_invite, TextView.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //invite
                if (adapter.getActionListener() != null) {
                    // The action listener receives only the position, not the tapped view, and is
                    // looked up on each tap so it may be set after binding.
                    adapter.getActionListener().onActionClick(holder.getAdapterPosition());
                }
            }
        });

    }


    @Override
    public ItemViewHolder getReusableComponent() {
        return  holder;
    }
}
