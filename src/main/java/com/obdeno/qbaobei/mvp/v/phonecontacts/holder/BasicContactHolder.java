/*
 * Builds a text-only row that shows the pinyin of a ContactItem and reports row taps. The
 * constructor inflates the layout once. fitDatas binds the item at a position, and fitEvents
 * attaches a listener that reads this holder's adapter and viewHolder.
 */
package com.obdeno.qbaobei.mvp.v.phonecontacts.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactsAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BasicContactHolder extends RecyclerItemHolder {

    ContactItem contact;
    ItemViewHolder viewHolder;

    ContactsAdapter adapter;

    public BasicContactHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // A null parent means the root's XML size is lost, so the row gets full width and content
        // height explicitly.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_basic, null);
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
        // The cast throws unless the data provider holds a ContactItem at this position.
        contact = (ContactItem) adapter.getRecyclerDataProvider().getItem(position);
        // Only the pinyin field is shown here, and no avatar, name or phone is bound.
        viewHolder.findView(R.id.tv_pinyin, TextView.class).setText(contact.getPinyin());
    }

    @Override
    public void fitEvents() {
        viewHolder.itemView.setOnClickListener(new BasicItemClickListener(this));
    }
}
