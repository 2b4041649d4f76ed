/*
 * Keeps a list of RemindItem rows, each wrapping one GetRemindListReturn.MyEvent with view type
 * 17, and serves them by index to the adapter. removeItem leaves the list unchanged, so clear is
 * the only way rows leave.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

import java.util.ArrayList;
import java.util.List;

public class RemindDataProvider extends ItemProvider {
    private List<ListItem> events;

    public RemindDataProvider() {
        events = new ArrayList<>();

    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public ListItem getItem(int index) {
        if (index < 0 || index >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return events.get(index);
    }

    @Override
    public void removeItem(int index) {

    }

    public void addEvent(GetRemindListReturn.MyEvent event) {
        // A null event is skipped, so the count grows only for real events.
        if (event != null) {
            RemindItem item = new RemindItem();
            item.setEvent(event);
            item.setViewType(17);
            events.add(item);
        }
    }

    public void clear() {
        events.clear();
    }
}
