/*
 * Header row whose label is kept in the public text field; getText returns null, so callers read
 * the field. BabyDataProvider uses it with view types 18 and 19.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;

public class TextHeaderItem extends ListItem {

    public long id;
    public int viewType;
    public String text;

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
