/*
 * Builds a contact row with an avatar, name, phone and an action view, and rebinds it for each
 * position it is given. The constructor inflates and wraps the layout once. fitDatas reads the
 * ContactItem from the adapter's data provider and writes the avatar, name and phone. fitEvents
 * attaches a row-tap listener and an action-tap listener that reach back through this holder's
 * adapter and viewHolder fields.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactsAdapter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class AvatarButtonContactHolder extends RecyclerItemHolder {

    ContactItem contact;
    ItemViewHolder viewHolder;

    ContactsAdapter adapter;

    public AvatarButtonContactHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // With a null parent the root's XML size settings are dropped, so width MATCH_PARENT and
        // height WRAP_CONTENT are set explicitly.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_avatar_button, null);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewHolder = new ItemViewHolder(convertView);
    }

    @Override
    public Object getReusableComponent() {
        return getViewHolder();
    }

    public ItemViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void fitDatas(int position) {
        contact = (ContactItem) adapter.getRecyclerDataProvider().getItem(position);
        // An empty avatar string clears the image. The cast above requires a ContactItem at this
        // position.
        if (!TextUtils.isEmpty(contact.getAvatar())) {
            viewHolder.findView(R.id.sdv_button_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(contact.getAvatar()));
        } else {
            // The cast picks the Uri overload, because SimpleDraweeView also has a String overload
            // that a bare null would make ambiguous.
            viewHolder.findView(R.id.sdv_button_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }

        TextView nameView = viewHolder.findView(R.id.tv_button_name, TextView.class);
        TextView phoneView = viewHolder.findView(R.id.tv_button_phone, TextView.class);
        // bindInviteStatus picks the name and phone text from the status, and for unregistered
        // contacts it also decides whether the phone line is visible.
        PhoneContactsHelper.bindInviteStatus(contact.getStatus(), nameView, phoneView, contact.getName(), contact.getPhone(), contact.getNickname());
    }

    @Override
    public void fitEvents() {
        // A row tap goes to the adapter's item-click listener, and a tap on the action view goes
        // to its item-selection callback.
        viewHolder.itemView.setOnClickListener(new ButtonItemClickListener(this));
        viewHolder.findView(R.id.tv_button_action, TextView.class).setOnClickListener(new ButtonActionClickListener(this));
    }
}
