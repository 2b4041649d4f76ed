/*
 * ListView adapter that shows one thumbnail per MediaItem, loading each item's name as a URI at
 * 80x120 through BitmapUtils. Rows are recycled with a ThumbHolder kept in the view's tag, so
 * findViewById runs only when a row view is first inflated.
 */
package com.jf.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.jf.image.BitmapUtils;
import com.obdeno.qbaobei.R;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<MediaItem> items;

    public ImageListAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the list order and do not stay fixed when
        // the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ThumbHolder holder = null;
        if (convertView == null) {
            // A null parent means the layout's root layout params are not applied.
            convertView = inflater.inflate(R.layout.item_category, null);
            holder = new ThumbHolder(this);
            holder.image = (SimpleDraweeView)convertView.findViewById(R.id.imageView_thumb);
            convertView.setTag(holder);
        } else {
            holder = (ThumbHolder)convertView.getTag();
        }

        // toUri keeps strings containing http, file, content, asset or res prefixes as URIs and
        // wraps plain paths as file URIs; a null or empty name gives null.
        BitmapUtils.loadResizedImage(holder.image, BitmapUtils.toUri(items.get(position).name), 80, 120);

        return convertView;
    }
}
