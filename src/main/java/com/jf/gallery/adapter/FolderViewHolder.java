/*
 * Holds the name, count and cover views of one item_folder row. They are looked up once at
 * construction, so FolderAdapter.bindHolder can fill them on every bind without calling
 * findViewById again.
 */
package com.jf.gallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

public class FolderViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView countText;
    public SimpleDraweeView coverImage;

    public FolderViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView)itemView.findViewById(R.id.textView_folder_name);
        countText = (TextView)itemView.findViewById(R.id.textView_folder_count);
        coverImage = (SimpleDraweeView)itemView.findViewById(R.id.imageView_folder_cover);
    }
}
