/*
 * Profile row for one baby from the baby-feed response, plus an int counter, shown through a
 * ListItem adapter and picked out by its view type.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

/**
 * 宝宝个人资料对象
 */
public class BabyProfileItem extends ListItem {

    private int viewType;
    private GetBabyFeedReturn.BabyInfo babyInfo;
    /**
     * Starts at 0 and changes only through setCount; no range is enforced, so a negative value is
     * kept as given.
     */
    private int count = 0;


    public GetBabyFeedReturn.BabyInfo getBabyInfo() {
        return babyInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setBabyInfo(GetBabyFeedReturn.BabyInfo babyInfo) {
        this.babyInfo = babyInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Fixed at 0 for every instance, as are the null text and the false pinned and header flags
     * below.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isSectionHeader() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {


    }
}
