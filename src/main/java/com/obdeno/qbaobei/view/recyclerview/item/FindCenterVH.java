package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.adapter.FindAdapter;

/**
 * Find list row for the middle discover link.
 */
public class FindCenterVH extends FindLinkVH {

    public FindCenterVH(Context context, FindAdapter adapter) {
        super(context, adapter, false, true);
    }
}
