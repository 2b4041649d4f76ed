/*
 * Turns a list of Pic objects into gallery MediaItem entries, one per pic and in the same order,
 * and serves as an AdapterView item click handler.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;

import java.util.ArrayList;
import java.util.List;

public class OnClickImgItemListener implements AdapterView.OnItemClickListener {
    private Context mContext;
    private List<MediaItem> imageItems = new ArrayList<>();

    
    public OnClickImgItemListener(Context context ,List<Pic> pics) {
        // Each item's name holds the pic's getSize800 value, so imageItems index i matches pics
        // index i.
        for (Pic pic : pics) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.name = pic.getSize800();
            imageItems.add(mediaItem);
        }
        this.mContext = context;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    
    }
}
