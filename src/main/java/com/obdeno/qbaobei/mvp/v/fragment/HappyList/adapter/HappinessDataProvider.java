/*
 * Builds the flat list of HappinessItem rows behind HappinessAdapter from GetHappinessListReturn
 * baby entries. addCover, addRanked and addAppended each convert entries and append them to items
 * in the order they are called. Each item is tagged with the view type the adapter maps to a
 * holder: 5 for the cover, 1 for ranked, 2 for the more row and 3 for appended. Each item's
 * position field is set to the baby id, which the holders check and the click listeners pass to
 * BabyHomeActivity.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;

import java.util.ArrayList;
import java.util.List;

public class HappinessDataProvider extends ItemProvider {

    String tag = "HappinessDataProvider";

    /**
     * 删除的数据
     */
    private HappinessItem removedItem;
    /**
     * 删除的位置
     */
    private int removedPosition = -1;

    private List<HappinessItem> rankedItems = new ArrayList<>();

    /**
     * Holds all appended entries across calls; its size before a call marks where that call's new
     * entries begin.
     */
    private List<HappinessItem> appendedItems = new ArrayList<>();

    /**
     * 所有Item
     */
    private List<HappinessItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public ListItem getItem(int index) {
        // Delegates so that out-of-range indexes throw the same IndexOutOfBoundsException as
        // getItemChecked.
        return getItemChecked(index);
    }

    /**
     * Cover items carry no rank, score or percent, so those fields stay at their defaults, 0 and
     * null.
     */
    public void addCover(GetHappinessListReturn.babyItem item) {
        HappinessItem happinessItem = new HappinessItem();
        happinessItem.setPosition(item.getBabyId());
        happinessItem.setAvatarUrl(item.getAvatarUrl());
        happinessItem.setNickname(item.getBabyName());
        happinessItem.setGender(item.getGender());
        happinessItem.setCoverUrl(item.getCoverUrl());
        happinessItem.setMyBaby(item.getIsMyBaby());
        happinessItem.setViewType(5);
        items.add(happinessItem);
    }

    public void addRanked(ArrayList<GetHappinessListReturn.babyItem> mItems) {
        HappinessItem happinessItem;
        for (GetHappinessListReturn.babyItem item : mItems) {
            happinessItem = new HappinessItem();
            happinessItem.setPosition(item.getBabyId());
            happinessItem.setAvatarUrl(item.getAvatarUrl());
            happinessItem.setNickname(item.getBabyName());
            happinessItem.setHappinessNum(item.getHappinessNum());
            happinessItem.setPercent(item.getPercent());
            happinessItem.setRank(item.getRank());
            happinessItem.setGender(item.getGender());
            happinessItem.setMyBaby(item.getIsMyBaby());
            happinessItem.setViewType(1);

            rankedItems.add(happinessItem);
        }
        items.addAll(rankedItems);
        // After the ranked rows, one empty item of type 2 is added; it has only a view type and is
        // shown as the more row.
        happinessItem = new HappinessItem();
        happinessItem.setViewType(2);
        items.add(happinessItem);
    }

    public List<HappinessItem> getItems() {
        return items;
    }

    @Override
    public void removeItem(int position) {
        // Only the most recent removal is kept; a later removeItem overwrites both fields.
        removedItem = items.remove(position);
        removedPosition = position;
    }

    public void addAppended(ArrayList<GetHappinessListReturn.babyItem> mItems) {
        HappinessItem happinessItem;
        // Example: with 10 earlier appended entries and a batch of 5, start is 10, and subList(10,
        // 15) adds just the 5 new items to items.
        int start = appendedItems.size();
        for (GetHappinessListReturn.babyItem item : mItems) {
            happinessItem = new HappinessItem();
            happinessItem.setPosition(item.getBabyId());
            happinessItem.setAvatarUrl(item.getAvatarUrl());
            happinessItem.setNickname(item.getBabyName());
            happinessItem.setHappinessNum(item.getHappinessNum());
            happinessItem.setPercent(item.getPercent());
            happinessItem.setRank(item.getRank());
            happinessItem.setGender(item.getGender());
            happinessItem.setMyBaby(item.getIsMyBaby());
            happinessItem.setViewType(3);

            appendedItems.add(happinessItem);
        }
        items.addAll(appendedItems.subList(start, appendedItems.size()));
    }

    public HappinessItem getItemChecked(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return items.get(index);
    }
}
