package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.adapter.FindAdapter;

/**
 * Find list row for the last discover link, closing its group without a line.
 */
public class FindBottomVH extends FindLinkVH {

    public FindBottomVH(Context context, FindAdapter adapter) {
        super(context, adapter, false, false);
    }
}
