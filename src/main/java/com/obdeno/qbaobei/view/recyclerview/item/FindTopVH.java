package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.adapter.FindAdapter;

/**
 * Find list row for the first discover link, with the gap above its group.
 */
public class FindTopVH extends FindLinkVH {

    public FindTopVH(Context context, FindAdapter adapter) {
        super(context, adapter, true, true);
    }
}
