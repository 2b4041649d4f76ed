/*
 * Click listener that opens the picture preview screen at the tapped index. The constructor
 * converts the Pic list into media items once. Each item's path uses the same thumbnail size the
 * grid shows, 300 for one picture and 150 otherwise, and its name uses the 800 size. Each click
 * packs these items and the index into a SelectionResult extra.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.gallery.ui.SimplePreviewActivity;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;

import java.util.ArrayList;
import java.util.List;

public class OnNineGridItemListenerDo implements OnNineGridItemListener {


    private List<MediaItem> imageItems = new ArrayList<>();
    private Context mContext;

    public OnNineGridItemListenerDo(Context mContext,  List<Pic> list) {
        // The list must be non-null; an empty list yields no items.
        if(list.size() == 1 ){
            Pic item = list.get(0);
            MediaItem item1 = new MediaItem();
            item1.path = item.getSize300();
            item1.name = item.getSize800();
            imageItems.add(item1);
        }else{
            for (Pic pic:list) {
                MediaItem item = new MediaItem();
                item.path = pic.getSize150();
                item.name = pic.getSize800();
                imageItems.add(item);
            }
        }
        this.mContext = mContext;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(mContext, SimplePreviewActivity.class);
        SelectionResult result = new SelectionResult();
        // The preview opens at the tapped cell's position in the grid order.
        result.setIndex(position);
        result.setItems(imageItems);
        intent.putExtra("paths", result);
        mContext.startActivity(intent);
    }
}
