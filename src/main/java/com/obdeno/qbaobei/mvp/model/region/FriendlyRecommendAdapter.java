/*
 * Keeps an in-memory list of profile items for a list provider, filled by converting recommender
 * records and read back by position. getItem and getItemAt share one bounds check, and removeItem
 * keeps the last removed item and its index in two fields.
 */
package com.obdeno.qbaobei.mvp.model.region;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn$RecommenderInfo;
import com.obdeno.qbaobei.mvp.model.FriendProfileItem;

import java.util.ArrayList;
import java.util.List;

public class FriendlyRecommendAdapter extends ItemProvider{
    String  tag = "FriendlyReconmmendProvider";

    private FriendProfileItem selected;
    private int               selectedPosition = -1;

    private List<FriendProfileItem> items  = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public ListItem getItem(int position) {
        return getItemAt(position);
    }

    /**
     * A null or empty list does nothing; otherwise each recommender becomes one new item appended
     * after the existing ones, so repeated calls accumulate and duplicate recommenders are kept.
     */
    public void addRecommenders(ArrayList<FriendlyRecommendReturn$RecommenderInfo> recommenders) {
        if (recommenders != null && recommenders.size() != 0) {
            for (FriendlyRecommendReturn$RecommenderInfo recommender : recommenders) {
                FriendProfileItem item = new FriendProfileItem();
                item.setSpanSize(recommender.getUserId());
                item.setCity(recommender.getAvatarUrl());
                item.setBirthplace(recommender.getUserNick());
                item.setRemark(recommender.getDescription());
                item.setSortOrder(recommender.getIsInvite());
                items.add(item);
            }
        }
    }

    /**
     * Returns the backing list itself, so changes a caller makes show up in getCount and
     * getItemAt.
     */
    public List<FriendProfileItem> getItems() {
        return items;
    }

    // Removes the item and remembers it together with its former position.
    @Override
    public void removeItem(int position) {
        // An out-of-range position throws from List.remove before either field is updated.
        selected = items.remove(position);
        selectedPosition = position;
    }
    public FriendProfileItem getItemAt(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        return items.get(index);
    }
}
