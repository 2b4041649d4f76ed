package com.jf.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.jf.image.BitmapUtils;
import com.obdeno.qbaobei.R;

import java.util.List;

/**
 * 照片九宫格的适配器：显示已选照片，未满maxNum张时末尾多一个添加按钮
 * <p/>
 * Cells are squares as wide as the grid's columns. The items list is the grid's own list, shared
 * by reference.
 */
public class GridNoScrollAdapter extends BaseAdapter {

    private Context context;
    private List<MediaItem> items;
    private int maxNum = 9;

    public GridNoScrollAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * Redraws at once, since the add button shows or hides with the limit.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        notifyDataSetChanged();
    }

    /**
     * True for the cell after the last photo, which is there only while fewer than maxNum photos
     * are in the grid.
     */
    public boolean isAddButton(int position) {
        return position == items.size() && items.size() < maxNum;
    }

    @Override
    public int getCount() {
        return items.size() < maxNum ? items.size() + 1 : items.size();
    }

    /**
     * The add button has no item, so it gives null.
     */
    @Override
    public Object getItem(int position) {
        return isAddButton(position) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Photos and the add button use different cell views.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isAddButton(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = ((GridView) parent).getColumnWidth();
        if (isAddButton(position)) {
            ImageView addButton = (ImageView) convertView;
            if (addButton == null) {
                addButton = new ImageView(context);
                addButton.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                addButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                addButton.setImageResource(R.drawable.icon_add);
            }
            return addButton;
        }
        SimpleDraweeView photo = (SimpleDraweeView) convertView;
        if (photo == null) {
            photo = new SimpleDraweeView(context);
            photo.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // The thumbnail path is preferred, the full image is the fallback.
        MediaItem item = items.get(position);
        String file = TextUtils.isEmpty(item.path) ? item.name : item.path;
        BitmapUtils.loadResizedImage(photo, BitmapUtils.toUri(file), size, size);
        return photo;
    }
}
