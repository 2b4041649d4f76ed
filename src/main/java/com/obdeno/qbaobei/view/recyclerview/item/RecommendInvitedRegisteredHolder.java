/*
 * Binds a contact row with the same phone_invited_registered_item layout and ids as
 * PhoneInvitedRegisteredHolder, fed from the adapter passed in. fitDatas reads the
 * SendAddressListReturn at an index through that adapter's data source and sets the avatar, or
 * clears it when there is no avatar string. It then delegates both text lines to
 * PhoneContactsHelper. fitEvents forwards row taps to the adapter's item click listener together
 * with the holder's position at the moment of the tap.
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

public class RecommendInvitedRegisteredHolder extends RecyclerItemHolder {

    /**
     * Built once in the constructor. Every bind writes into these same views.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * Replaced by each fitDatas call.
     */
    SendAddressListReturn entity;

    public RecommendInvitedRegisteredHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Reuses the phone layout, so fitDatas looks up the invited_registered view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_invited_registered_item, null);
        // Inflating with a null parent loses the XML root params, so width and height are set here
        // by hand.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The cast to ListDataAdapter and then to SendAddressListReturn must both hold for this
        // index.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.invited_registered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // A null URI wipes whatever image the reused view held for the previous row.
            holder.findView(R.id.invited_registered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        // Both text views go to PhoneContactsHelper along with type, name, mobile and nick. This
        // holder sets no text itself.
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.invited_registered_top_line, TextView.class),holder.findView(R.id.invited_registered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(adapter.getItemClickListener() != null){
                    // The position is read when the tap happens, not at bind time. A missing
                    // listener makes the tap a no-op.
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
