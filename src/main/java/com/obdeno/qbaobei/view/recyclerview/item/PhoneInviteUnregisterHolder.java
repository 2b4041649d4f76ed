/*
 * Binds one contact row for a ContactsAdapter list. The constructor inflates the row and wraps it
 * in an ItemViewHolder. fitDatas fills the avatar and two text lines from the
 * SendAddressListReturn at a given index. fitEvents forwards row taps to the adapter's item click
 * listener. Both the data lookup and the listener lookup go through the shared adapter, so the row
 * shows whatever its data source holds at bind time. PhoneContactsHelper.bindInviteStatus decides
 * the wording of both lines from the entry's type.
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

public class PhoneInviteUnregisterHolder extends RecyclerItemHolder {

    /**
     * Created once in the constructor and handed out unchanged by getReusableComponent, so every
     * bind writes into the same views.
     */
    ItemViewHolder holder;
    ContactsAdapter adapter;

    /**
     * Replaced on each fitDatas call with the item just bound.
     */
    SendAddressListReturn entity;

    public PhoneInviteUnregisterHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Inflating with a null parent drops the root's XML layout_* attributes, so full width and
        // content height are set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_invite_unregistered_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override public void fitDatas(int index) {
        // The data adapter must be a ListDataAdapter holding a SendAddressListReturn at this index, or one
        // of the casts throws.
        entity = (SendAddressListReturn) ((ListDataAdapter)adapter.getDataSource()).getItem(index);
        if(!TextUtils.isEmpty(entity.getAvatar())){
            holder.findView(R.id.invite_unregistered_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            // Views are reused across rows, so the image is cleared here. Without this, a row with
            // no avatar would keep the previous entry's picture.
            holder.findView(R.id.invite_unregistered_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        PhoneContactsHelper.bindInviteStatus(entity.getType(), holder.findView(R.id.invite_unregistered_top_line, TextView.class),holder.findView(R.id.invite_unregistered_bottom_line, TextView.class),entity.getName(),entity.getMobile(),entity.getUserNick());
    }

    @Override public void fitEvents() {
        // The position is read from the holder at tap time rather than taken from fitDatas, so the
        // listener stays right if rows shift and need not be re-registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener is looked up on each tap, so it may be set on the adapter after
                // this runs. With none set, the tap does nothing.
                if(adapter.getItemClickListener() != null){
                    adapter.getItemClickListener().onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
