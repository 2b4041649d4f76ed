/*
 * Row holder for received text messages. The constructor binds the subtitle, avatar, content
 * layout, text body and time views. bindMessage fills the subtitle, avatar and text body through
 * inherited helpers; this row has no status or resend views.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

public class TextMessageHolder extends BaseMessageHolder {
    public TextMessageHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
        subtitleView = (TextView) itemView.findViewById(R.id.item_subtitle);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.item_avatar);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_content_layout);
        contentText = (TextView) itemView.findViewById(R.id.item_text_body);
        timeView = (TextView) itemView.findViewById(R.id.item_time);
    }

    @Override
    public void bindMessage(EMMessage message) {
        // The message field isn't set here; the adapter calls setMessage just before bindMessage.
        bindSubtitle();
        bindAvatar(message);
        bindTextBody(message);
    }
}
