/*
 * RecyclerView adapter for the picker grid, which mixes a camera tile and photo tiles chosen by
 * each item's MediaType. It shares the selectedItems list with its holders and listeners:
 * PhotoViewHolder's listeners change it, CameraViewHolder checks its size against maxCount, and
 * refreshSelectedIndexes renumbers it. During binding, the selected instance of a matching image
 * takes its place in items, so holders show the selection state and order stored on that instance.
 */
package com.jf.gallery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.MediaType;
import com.jf.gallery.view.CameraClickListener;
import com.jf.gallery.view.GalleryListener;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MediaItem> items;
    /**
     * Shared by reference with the caller; holders and click listeners add to it directly.
     */
    private List<MediaItem> selectedItems;
    private int maxCount;
    private int itemSize;

    /**
     * Read by PhotoViewHolder to show or hide checkboxes, and by PreviewClickListener to choose
     * between opening a preview and picking the item.
     */
    private boolean showCheckBox;
    private CameraClickListener cameraListener;
    private GalleryListener checkListener;
    /**
     * Only picks the checkbox background when a photo holder is created.
     */
    private boolean singleSelect;

    public GalleryAdapter(Context context, List<MediaItem> items, int maxCount, boolean showCheckBox, boolean singleSelect, List<MediaItem> selectedItems) {
        this.context = context;
        this.items = items;
        this.maxCount = maxCount;
        this.showCheckBox = showCheckBox;
        this.singleSelect = singleSelect;
        this.selectedItems = selectedItems;
        // Tile side in px: the screen width minus two 2dp gaps, split in three. If dip2px(2)
        // returns 6 on a 1080 px screen, that is (1080 - 12) / 3 = 356.
        itemSize = (context.getResources().getDisplayMetrics().widthPixels - ScreenTools.instance(context).dip2px(2) * 2) / 3;
    }

    public CameraClickListener getCameraListener() {
        return cameraListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int itemType) {
        BaseViewHolder holder = null;
        // The camera view type is MediaType.CAMERA's ordinal, matching getItemViewType; every
        // other type gets a photo holder.
        if (itemType == MediaType.CAMERA.ordinal()) {
            // Inflated without a parent, so the tile size comes from the RelativeLayout params set
            // next, not from the layout file.
            View cameraView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, null);
            View parentView = cameraView.findViewById(R.id.imageButton_camera);
            parentView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            holder = new CameraViewHolder(context, this, cameraView);
        } else {
            View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, null);
            View parentView = photoView.findViewById(R.id.relativelayout_photo);
            parentView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            holder = new PhotoViewHolder(context, this, photoView, singleSelect);
        }

        return holder;
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        // For an image, a selected item with the same id replaces the list entry, so the grid and
        // the selection share one object and its selected and selectedOrder fields.
        if (items.get(position).type == MediaType.IMAGE) {
            for (MediaItem s : selectedItems) {
                if (items.get(position).id.equals(s.id)) {
                    // Removing and then inserting at the same index keeps the list's size and
                    // order.
                    items.remove(position);
                    items.add(position, s);
                    break;
                }
            }
        }
        holder.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null type is treated as IMAGE, so that item gets a photo holder.
        int type = MediaType.IMAGE.ordinal();
        if (items.get(position).type != null) {
            type = items.get(position).type.ordinal();
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setCameraListener(CameraClickListener listener) {
        this.cameraListener = listener;
    }

    public void setCheckListener(GalleryListener listener) {
        this.checkListener = listener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public GalleryListener getCheckListener() {
        return this.checkListener;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Orders start at 1 and follow list position; after the first of three selections is removed,
     * the other two become 1 and 2. notifyDataSetChanged rebinds every tile so the checkbox labels
     * update.
     */
    public void refreshSelectedIndexes() {
        for (int i = 0; i <selectedItems.size(); i++) {
            selectedItems.get(i).selectedOrder = i + 1;
        }
        notifyDataSetChanged();
    }
}
