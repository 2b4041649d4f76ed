/*
 * Caches the name, content, avatar, divider and time views of one CommentAdapter row. It is stored
 * in the row's tag when inflated and read back when the row is recycled.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.view.TextViewFixTouchConsume;

public class CommentViewHolder {
    final CommentAdapter adapter;
    TextView nameView;
    TextViewFixTouchConsume contentView;
    SimpleDraweeView avatarView;
    LinearLayout divider;
    TextView timeView;

    public CommentViewHolder(CommentAdapter commentAdapter) {
        this.adapter = commentAdapter;
    }
}
