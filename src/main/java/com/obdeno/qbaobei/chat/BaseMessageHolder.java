/*
 * Abstract ChatViewHolder subtype that only forwards its constructor arguments; the two text row
 * holders in this package extend it.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseMessageHolder extends ChatViewHolder {
    public BaseMessageHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
    }
}
