package com.obdeno.common.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data objects that a list adapter shows, one row per entry in list order.
 */
public class ListDataAdapter<T> {

    protected List<T> items = new ArrayList<T>();

    public T getItem(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }
}
