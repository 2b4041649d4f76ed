/*
 * Single list row that holds a whole list of babies; BabyDataProvider places it with view type 20.
 * getId reports 0 whatever the public id field holds, and getText returns null.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

import java.util.ArrayList;

public class SpecialBabysItem extends ListItem {
    public long id;
    public int viewType;

    /**
     * Starts as an empty list, so getBabys returns non-null unless setBabys is given null.
     * setBabys keeps the list it is passed rather than a copy.
     */
    private ArrayList<GetBabysReturn.BabyItem> babys = new ArrayList<>();

    public ArrayList<GetBabysReturn.BabyItem> getBabys() {
        return babys;
    }

    public void setBabys(ArrayList<GetBabysReturn.BabyItem> babys) {
        this.babys = babys;
    }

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
    public boolean isSectionHeader() {
        return false;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {

    }
}
