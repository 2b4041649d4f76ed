/*
 * View cache for one ImageListAdapter row, kept in the row's tag so a recycled row reuses its
 * thumbnail view.
 */
package com.jf.gallery.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ThumbHolder {
    public SimpleDraweeView image;
    final ImageListAdapter adapter;

    public ThumbHolder(ImageListAdapter adapter) {
        this.adapter = adapter;
    }
}
