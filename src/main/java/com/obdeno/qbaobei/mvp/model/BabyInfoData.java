/*
 * Row model for a baby list, holding a title, a BabyInfo record, a visibility flag and a row kind
 * on top of what PositionHolder provides; it only stores and returns values and checks none of
 * them.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.v.babyfeed.PositionHolder;

public class BabyInfoData extends PositionHolder {

    private String title;
    private BabyInfo baby;
    /**
     * Starts false, so a row reads as hidden until setVisible(true) is called.
     */
    private boolean visible;
    /**
     * The row kind: 0 my babies header, 1 baby, 3 none.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setBaby(BabyInfo baby) {
        this.baby = baby;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public BabyInfo getBaby() {
        return baby;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int; nothing here checks it against the row kinds listed on the field.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
