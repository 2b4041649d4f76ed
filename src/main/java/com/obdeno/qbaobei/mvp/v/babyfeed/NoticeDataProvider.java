/*
 * Holds MyMsgItem rows built from notice list replies, mapping notice type 1 to view type 16 and
 * type 2 to view type 17; other types keep MyMsgItem's default view type. setNotices replaces the
 * whole list and addNotices appends to it. getItem and getItem3 read the same list, and getItem3
 * returns the row typed as MyMsgItem.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.model.MyMsgItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NoticeDataProvider extends ItemProvider {
    String tag = "CommentsDataProvider";
    private int removedPosition;
    private MyMsgItem removedItem;

    private List<MyMsgItem> notices;

    public NoticeDataProvider() {
        removedPosition = -1;
        notices = new LinkedList<>();
    }

    public void setNotices(GetNoticeListReturn list) {
        // Built into a new list and swapped in only at the end, so an exception part-way through
        // leaves the previous rows in place.
        List<MyMsgItem> notices = new ArrayList<>();
        for (GetNoticeListReturn.MyMsg msg : list.getList()) {
            MyMsgItem item = new MyMsgItem();
            item.setMsg(msg);
            if (msg.getNoticeType() == 1) {
                item.setViewType(16);
            } else  if (msg.getNoticeType() == 2) {
                item.setViewType(17);
            }

            notices.add(item);
        }
        this.notices = notices;
    }

    /**
     * Empties whichever list is current, in place: the initial LinkedList or the one from
     * setNotices.
     */
    public void clear() {
        notices.clear();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public void removeItem(int position) {
        removedItem = notices.remove(position);
        removedPosition = position;
    }

    public void addNotices(GetNoticeListReturn list) {
        // Uses the same type mapping as setNotices, appending after the existing rows.
        for (GetNoticeListReturn.MyMsg msg : list.getList()) {
            MyMsgItem item = new MyMsgItem();
            item.setMsg(msg);
            if (msg.getNoticeType() == 1) {
                item.setViewType(16);
            } else  if (msg.getNoticeType() == 2) {
                item.setViewType(17);
            }
            notices.add(item);
        }
    }

    @Override
    public ListItem getItem(int position) {
        if (position < 0 || position >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + position);
        }

        return notices.get(position);
    }

    public MyMsgItem getItem3(int position) {
        if (position < 0 || position >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + position);
        }

        return notices.get(position);
    }
}
