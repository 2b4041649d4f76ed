/*
 * Grid holder for one photo. It binds the thumbnail, a checkbox labelled with the selection order,
 * and a mark shown when the item's id is in SeenIdStore. Taps on the photo go to
 * PreviewClickListener and checkbox changes go to ItemCheckListener; both are created on each bind
 * with the current item and position.
 */
package com.jf.gallery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SeenIdStore;
import com.jf.gallery.view.GalleryCheckView;
import com.obdeno.qbaobei.R;

public class PhotoViewHolder extends BaseViewHolder {

    public SimpleDraweeView photo;
    public GalleryCheckView checkBox;
    public ImageView selectedMark;

    public PhotoViewHolder(Context context, GalleryAdapter adapter, View itemView, boolean singleSelect) {
        super(context, adapter, itemView);

        photo = (SimpleDraweeView)itemView.findViewById(R.id.imageView_photo_thumb);
        checkBox = (GalleryCheckView)itemView.findViewById(R.id.checkbox_photo);
        selectedMark = (ImageView)itemView.findViewById(R.id.imageView_selected_mark);

        // singleSelect only chooses the checkbox background, which stays fixed for the holder's
        // life.
        if (singleSelect) {
            checkBox.setBackgroundResource(R.mipmap.bg_checkbox_single);
        } else {
            checkBox.setBackgroundResource(R.mipmap.bg_checkbox_multi);
        }
    }

    @Override
    public void bindItem(final MediaItem item, final int position) {
        // A non-empty path is used in preference to name; the chosen string is also stored as the
        // view's tag.
        if (!TextUtils.isEmpty(item.path)) {
            String url = item.path;
            photo.setTag(item.path);
            loadThumbnail(item.path, photo);
        } else {
            String url = item.name;
            photo.setTag(item.name);
            loadThumbnail(item.name, photo);
        }

        photo.setOnClickListener(new PreviewClickListener(this, item, position));

        // The old listener is cleared before setChecked, so restoring the bound state on a
        // recycled view does not fire the previous item's callback.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.selected);
        if (item.selected) {
            // Shows the order set by GalleryAdapter.refreshSelectedIndexes, where 1 is the first
            // selected item.
            checkBox.setText(String.valueOf(item.selectedOrder));
        } else {
            checkBox.setText("");
        }
        checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, position));
        if (!adapter.isShowCheckBox()) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // item.id has to be a decimal int string; otherwise parseInt throws NumberFormatException
        // during binding.
        if (SeenIdStore.getInstance(context.getApplicationContext()).isSeen(Integer.parseInt(item.id))) {
            selectedMark.setVisibility(View.VISIBLE);
        } else {
            selectedMark.setVisibility(View.GONE);
        }
    }

    /**
     * Item-view clicks do nothing; taps are handled by the photo's own listener.
     */
    @Override
    public void onClick(View view) {

    }
}
