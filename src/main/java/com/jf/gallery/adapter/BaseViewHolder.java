/*
 * Base for the gallery grid holders. It keeps the owning GalleryAdapter and the Context, makes the
 * whole item view click back to the holder, and leaves bindItem to subclasses. loadThumbnail asks
 * BitmapUtils for a square, downsized decode of a local file.
 */
package com.jf.gallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.jf.image.BitmapUtils;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;

import java.io.File;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected GalleryAdapter adapter;
    protected Context context;

    public BaseViewHolder(Context context, GalleryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.context = context;

        itemView.setOnClickListener(this);
    }

    public abstract void bindItem(MediaItem item, int position);

    public void loadThumbnail(String file, SimpleDraweeView image) {
        int w = 50;
        // The target side is one third of the screen width passed through px2dip, then raised to
        // at least 50; if px2dip returns 30, h becomes 50.
        int h = ScreenTools.instance(context).px2dip(context.getResources().getDisplayMetrics().widthPixels / 3);
        h = h >= w ? h : w;
        BitmapUtils.loadResizedImage(image, Uri.fromFile(new File(file)), h, h);
    }
}
