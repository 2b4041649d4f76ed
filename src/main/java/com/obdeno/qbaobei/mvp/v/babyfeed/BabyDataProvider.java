/*
 * Builds the row list for a baby screen from a GetBabysReturn. loadBabys rebuilds items from
 * scratch: first either a special-babies row (view type 20) or an add-child header (18), then
 * either one BabyItemRow (17) per baby or an invite header (19). isShowBabys reports whether
 * either baby list was non-empty, and getBabyName2 reads the first row to pick a default baby
 * name. The ItemProvider overrides serve this same list by index to the adapter.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.view.HomeHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class BabyDataProvider extends ItemProvider {
    String tag = "CommentsDataProvider";
    private int removedPosition;
    private ListItem selectedItem;

    private List<ListItem> items;
    /**
     * Reset to false at the start of each loadBabys and set true when either baby list has
     * entries.
     */
    private boolean showBabys = false;

    public BabyDataProvider() {
        removedPosition = -1;
        items = new ArrayList<>();
    }

    /**
     * The cast requires getSpecilBabys to return an ArrayList, or a ClassCastException is thrown.
     * The row is appended without clearing items.
     */
    public void addSpecialBabys(GetBabysReturn babysReturn) {
        SpecialBabysItem specialBabysItem = new SpecialBabysItem();
        specialBabysItem.id = 20;
        specialBabysItem.viewType = 20;
        specialBabysItem.setBabys((ArrayList<GetBabysReturn.BabyItem>) babysReturn.getSpecilBabys());
        items.add(specialBabysItem);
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

    @Override
    public void removeItem(int position) {
        selectedItem = items.remove(position);
        removedPosition = position;
    }

    /**
     * Example: with [A,B,C], from 0 and to 2 removes A to give [B,C], then inserts at 2 to give
     * [B,C,A]; so to is an index into the shortened list.
     */
    public void moveItem(int from, int to) {
        if (from == to) {
            return;
        }

        final ListItem item = items.remove(from);
        items.add(to, item);
        removedPosition = -1;
    }

    public void loadBabys(GetBabysReturn babysReturn) {
        // A new list is assigned rather than clearing the old one, so a list returned earlier by
        // getItems keeps its old rows.
        items = new ArrayList<>();
        showBabys = false;

        if (!ValidationUtils.isNotEmpty(babysReturn.getSpecilBabys())) {
            TextHeaderItem item = new TextHeaderItem();
            item.id = 18;
            item.viewType = 18;
            item.text = "添加小孩";
            items.add(item);
        } else {
            showBabys = true;
            addSpecialBabys(babysReturn);
        }

        if (!ValidationUtils.isNotEmpty(babysReturn.getBabys())) {
            TextHeaderItem item = new TextHeaderItem();
            item.id = 19;
            item.viewType = 19;
            item.text = "邀请亲友";
            items.add(item);
        } else {
            showBabys = true;
            for (GetBabysReturn.BabyItem babyItem : babysReturn.getBabys()) {
                BabyItemRow itemRow = new BabyItemRow();
                itemRow.setBabyItem(babyItem);
                itemRow.setViewType(17);
                items.add(itemRow);
            }
        }
    }

    public boolean isShowBabys() {
        return showBabys;
    }

    public List<ListItem> getItems() {
        return items;
    }

    /**
     * Reads the static HomeHeadLayout.mLastBabyId. When it is nonzero and matches a baby id, that
     * baby's index is returned. Otherwise it returns the middle index: len 5 gives 2+1-1=2, len 4
     * gives 2+0-1=1, and len 0 gives -1.
     */
    private int findDefaultBabyIndex(SpecialBabysItem babysItem)
    {
        int len = babysItem.getBabys().size();
        int res = 1;
        int lastSelectedBabyId = HomeHeadLayout.mLastBabyId;
        if(lastSelectedBabyId != 0) {
            for (int i = 0; i < babysItem.getBabys().size(); i++) {
                if (babysItem.getBabys().get(i).getBabyId() == lastSelectedBabyId) {
                    res = i;
                    return res;
                }
            }
        }
        res = len/2 + len % 2 - 1;
        return res;
    }

    /**
     * Expects loadBabys to have run first, since items.get(0) throws on an empty list. When the
     * first row is not a SpecialBabysItem, the fixed default text is returned.
     */
    public String getBabyName2() {
        String name = "亲信";
        if (items.get(0) instanceof SpecialBabysItem) {
            SpecialBabysItem item = ((SpecialBabysItem) items.get(0));
            int res = findDefaultBabyIndex(item);
            name = item.getBabys().get(res).getBabyName();
        }
        return name;
    }
}
