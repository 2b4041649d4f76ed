/*
 * Grid holder for the camera tile. A click on the tile or its button opens the camera through the
 * adapter's CameraClickListener, unless the selection has already reached maxCount, in which case
 * a toast shows the limit.
 */
package com.jf.gallery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.R;

public class CameraViewHolder extends BaseViewHolder {

    public ImageButton cameraButton;

    public CameraViewHolder(Context context, GalleryAdapter adapter, View itemView) {
        super(context, adapter, itemView);

        cameraButton = (ImageButton)itemView.findViewById(R.id.imageButton_camera);

        // The base constructor already set the item listener; the button needs its own because it
        // takes its own clicks.
        itemView.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
    }

    @Override
    public void bindItem(MediaItem item, int position) {}

    @Override
    public void onClick(View v) {
        // With maxCount 9 and 9 items selected, this is true and the camera listener is not
        // called.
        if (adapter.getSelectedItems().size() >= adapter.getMaxCount()) {
            Toast.makeText(context, "最多选择"+adapter.getMaxCount()+"张图片", Toast.LENGTH_LONG).show();
        } else {
            // With no camera listener set, the click does nothing.
            if (adapter.getCameraListener() != null) {
                adapter.getCameraListener().onCameraClick(v);
            }
        }
    }
}
