/*
 * Tap handler for a photo tile. When checkboxes are shown, it opens SimplePreviewActivity with a
 * SelectionResult holding only this item in the "paths" extra. Otherwise it appends the item to
 * the shared selection and passes the position to the adapter's GalleryListener for preview.
 */
package com.jf.gallery.adapter;

import android.content.Intent;
import android.view.View;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.gallery.ui.SimplePreviewActivity;

import java.util.ArrayList;

class PreviewClickListener implements View.OnClickListener {

    final PhotoViewHolder holder;

    final MediaItem item;
    final int position;

    PreviewClickListener(PhotoViewHolder holder, MediaItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.isShowCheckBox()) {
            Intent intent = new Intent(v.getContext(), SimplePreviewActivity.class);
            SelectionResult result = new SelectionResult();
            ArrayList<MediaItem> paths = new ArrayList<MediaItem>();
            paths.add(item);
            result.setItems(paths);
            intent.putExtra("paths", result);
            v.getContext().startActivity(intent);
        } else {
            // The order takes the list size before the add, so the first pick gets 0.
            item.selectedOrder = holder.adapter.getSelectedItems().size();
            holder.adapter.getSelectedItems().add(item);
            // With no listener set, the item is still added to the selection.
            if (holder.adapter.getCheckListener() != null) {
                holder.adapter.getCheckListener().onItemPreview(v, position);
            }
        }
    }
}
