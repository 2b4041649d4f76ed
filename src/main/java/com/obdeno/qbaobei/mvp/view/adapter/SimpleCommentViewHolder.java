/*
 * Caches the single content text view of a SimpleCommentAdapter row so recycled rows skip
 * findViewById.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import com.obdeno.qbaobei.view.TextViewFixTouchConsume;

public class SimpleCommentViewHolder{
    final SimpleCommentAdapter adapter;
    TextViewFixTouchConsume contentView;

    public SimpleCommentViewHolder(SimpleCommentAdapter simpleCommentAdapter) {
        this.adapter = simpleCommentAdapter;
    }
}
