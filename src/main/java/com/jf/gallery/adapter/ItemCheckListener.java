/*
 * Keeps a shared selection list in step with one item's checkbox. Checking adds the item unless
 * the list has reached the maximum, and unchecking removes it. Both paths renumber indexes and
 * notify the registered check listener. It also shows a one-time photo guide, through the
 * listener's long-press callback, when the checked item's numeric id is marked seen in
 * SeenIdStore.
 */
package com.jf.gallery.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SeenIdStore;
import com.obdeno.common.util.PreferenceHelper;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PhotoViewHolder adapter;
    final MediaItem item;
    final int position;

    ItemCheckListener(PhotoViewHolder adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // At the limit the box is unchecked again and nothing else runs, so with a maximum of
            // 9 and 9 already selected, a tenth check is reverted.
            if (adapter.adapter.getSelectedItems().size() >= adapter.adapter.getMaxCount()) {
                Toast.makeText(adapter.context, "最多选择" + adapter.adapter.getMaxCount() + "张图片", Toast.LENGTH_LONG).show();
                adapter.checkBox.setChecked(false);
                return;
            }
            // The order is the list size before adding, so it counts from zero: with 2 already
            // selected, the new item gets 2.
            item.selectedOrder = adapter.adapter.getSelectedItems().size();
            adapter.adapter.getSelectedItems().add(item);
        } else {
            item.selectedOrder = -1;
            adapter.adapter.getSelectedItems().remove(item);
        }
        adapter.adapter.refreshSelectedIndexes();
        // This is set after refreshSelectedIndexes(), so code run by that call still sees the old
        // flag.
        item.selected = isChecked;

        if (adapter.adapter.getCheckListener() != null) {
            adapter.adapter.getCheckListener().onItemUnpick(buttonView, position);
        }

        // Show the photo guide once, the first time an already seen item is checked
        if (!PreferenceHelper.getInstance().getBoolean2("photo_guide_key")) {
            // item.id must parse as an int, or parseInt throws NumberFormatException.
            boolean b = SeenIdStore.getInstance(adapter.context.getApplicationContext()).isSeen(Integer.parseInt(item.id));
            if (b) {
                PreferenceHelper.getInstance().putBoolean("photo_guide_key", true);
                if (adapter.adapter.getCheckListener() != null) {
                    adapter.adapter.getCheckListener().onItemLongPress(buttonView, position);
                }
            }
        }
    }
}
