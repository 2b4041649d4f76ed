/*
 * RecyclerView adapter for the folder list. Each row shows the folder's name and count, and a
 * 150x150 cover decoded from the last image in that folder's list. Clicks are forwarded by row
 * position through FolderClickListener to whatever FolderItemListener is set at click time.
 */
package com.jf.gallery.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jf.gallery.data.ImageFolder;
import com.jf.image.BitmapUtils;
import com.obdeno.qbaobei.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so FolderClickListener can read it when a click happens; a listener set
     * after binding still takes effect.
     */
    FolderItemListener itemClickListener;
    private List<ImageFolder> folders = new ArrayList<>();

    public FolderAdapter(List<ImageFolder> folders) {
        // The caller's list is used as is, so later changes to it appear after a notify.
        this.folders = folders;
    }

    public void setItemClickListener(FolderItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FolderViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FolderViewHolder)holder, position);
    }

    public void bindHolder(FolderViewHolder holder, int position) {
        // Each bind makes a new listener that captures the position, so a recycled row reports its
        // current index.
        holder.itemView.setOnClickListener(new FolderClickListener(this, position));
        ImageFolder folder = folders.get(position);
        // When count is 0 no load is requested, and the cover keeps whatever it showed before.
        if (folder.count > 0) {
            // The cover is the last entry in images, and its name field is used as the file path.
            BitmapUtils.loadResizedImage(holder.coverImage, Uri.fromFile(new File(folder.images.get(folder.images.size() - 1).name)), 150, 150);
        }
        holder.nameText.setText(folder.name);
        holder.countText.setText(String.valueOf(folder.count));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

}
