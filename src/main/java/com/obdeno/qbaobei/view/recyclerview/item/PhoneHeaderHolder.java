/*
 * Binds a section header in the contacts list. fitDatas reads the SendAddressListReturn at the
 * position and uses its nameFirst as the title. The values "+" and "★" act as markers for two
 * fixed headings, and any other value is shown as is, so "A" gives the title A. Clicks on the
 * header go to ContactsAdapter's item click listener with the current adapter position.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class PhoneHeaderHolder extends RecyclerItemHolder {

    ContactsAdapter adapter;
    ItemViewHolder holder;
    SendAddressListReturn entity;

    public PhoneHeaderHolder(Context context, ContactsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(context).inflate(R.layout.area_phone_header, null);
        // Inflating without a parent drops the XML root's layout params, so width and height are
        // set explicitly here.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // Items come from getDataSource, which must be a ListDataAdapter holding
        // SendAddressListReturn entries.
        entity = (SendAddressListReturn) ((ListDataAdapter) adapter.getDataSource()).getItem(position);
        TextView title = holder.findView(R.id.area_phone_header_title, TextView.class);
        if ("+".equals(entity.getNameFirst())) {
            title.setText("猜你想邀请的亲友");
        } else if ("★".equals(entity.getNameFirst())) {
            title.setText("通讯录中有以下好友正在使用亲信");
        } else {
            title.setText(entity.getNameFirst());
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter.getItemClickListener() != null){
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
