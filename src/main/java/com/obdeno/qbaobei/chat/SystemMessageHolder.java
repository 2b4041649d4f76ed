/*
 * Row holder for system messages. It looks up one text view, and on each bind attaches an
 * OpenProfileListener so tapping the text opens a profile for the holder's chatItem. bindMessage
 * reads nothing from the message itself.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.obdeno.qbaobei.R;

public class SystemMessageHolder extends ChatViewHolder {
    private TextView textView;

    public SystemMessageHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
        textView = (TextView) itemView.findViewById(R.id.item_system_text);
    }

    @Override
    public void bindMessage(EMMessage message) {
        // A new listener is attached on each bind; it replaces the one set when this recycled row
        // was last bound.
        textView.setOnClickListener(new OpenProfileListener(this));
    }
}
