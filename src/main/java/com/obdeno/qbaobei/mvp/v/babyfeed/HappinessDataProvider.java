/*
 * Builds a sectioned list of FriendItem rows for a family screen. The constructor always puts in a
 * first row of view type 5. After it, addBabyItems and addFriendItems each append a section header
 * and then rows of view type 1 (babies) or 4 (friends). addBabyAddItem and addFriendAddItem each
 * append a header and then a single add row of type 6 or 7. Rows appear in the order of the calls.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

import java.util.ArrayList;
import java.util.List;

public class HappinessDataProvider extends ItemProvider {
    String tag = "HappinessDataProvider";
    private int removedPosition;
    private FriendItem removedItem;

    private List<FriendItem> babyItems;
    private List<FriendItem> friendItems;
    private List<FriendItem> items;

    public HappinessDataProvider() {
        removedPosition = -1;
        babyItems = new ArrayList<>();
        friendItems = new ArrayList<>();
        items = new ArrayList<>();

        FriendItem item = new FriendItem();
        item.setViewType(5);
        // A drawable resource id is passed through setAge for this first row.
        item.setAge(R.mipmap.default_baby_avatar);
        item.setNickname("亲友的小孩");
        items.add(item);
    }

    public void addBabyItems(List<GetMyFamilyReturn.Item> items) {

        // Taken as the list size before the header is appended, so the header's section id equals
        // its own index; right after construction it is 1.
        long sectionId = this.items.size();
        FriendItem item = new FriendItem(sectionId, true, 0, "我的小孩");
        this.items.add(item);

        for (GetMyFamilyReturn.Item item1 : items) {
            FriendItem item2 = new FriendItem();
            item2.setAvatarUrl(item1.getAvatarUrl());
            // The baby id is stored through setPosition.
            item2.setPosition(item1.getBabyId());
            item2.setNickname(item1.getBabyName());
            item2.setViewType(1);

            babyItems.add(item2);
        }
        // Appends everything babyItems holds, which includes rows from earlier calls, since
        // babyItems is not cleared.
        this.items.addAll(babyItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int index) {
        if (index < 0 || index >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        return items.get(index);
    }

    public List<FriendItem> getItems() {
        return items;
    }

    @Override
    public void removeItem(int position) {
        removedItem = items.remove(position);
        removedPosition = position;
    }

    public void addFriendItems(List<GetMyFamilyReturn.MyFriendInfo> items) {

        long sectionId = this.items.size();
        FriendItem sectionItem = new FriendItem(sectionId, true, 0, "亲友");
        this.items.add(sectionItem);

        for (GetMyFamilyReturn.MyFriendInfo serverItem : items) {
            FriendItem item = new FriendItem();
            item.setFriendInfo(serverItem);
            item.setViewType(4);
            friendItems.add(item);
        }
        // friendItems is not cleared either, so earlier friend rows are appended again after this
        // header.
        this.items.addAll(friendItems);
    }

    public void addBabyAddItem() {
        // Uses section id 0 rather than the list size.
        FriendItem sectionItem = new FriendItem(0L, true, 0, "我的小孩");
        this.items.add(sectionItem);

        FriendItem friendItem = new FriendItem();
        friendItem.setViewType(6);
        this.items.add(friendItem);
    }

    public void addFriendAddItem() {
        FriendItem sectionItem = new FriendItem(0L, true, 0, "亲友");
        this.items.add(sectionItem);

        FriendItem friendItem = new FriendItem();
        friendItem.setViewType(7);
        this.items.add(friendItem);
    }
}
