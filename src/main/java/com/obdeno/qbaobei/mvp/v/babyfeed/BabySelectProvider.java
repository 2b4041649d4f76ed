/*
 * Builds a flat selection list of BabyInfoData entries. The load methods add a title row (item
 * type 0) followed by one row (type 1) per baby, for own and friend babies, and addNoneItem adds a
 * none row (type 3). The visible flag serves as the checked mark: loading checks babies whose id
 * appears in selectedBabys, and setNoneSelected keeps the none row apart from the others.
 * setSelectedBabys must run before the load methods for earlier choices to show. Rows are appended
 * in call order and nothing here clears them.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.model.BabyInfoData;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择宝贝
 */
public class BabySelectProvider {
    private List<BabyInfoData> babyItems;
    /**
     * Matched by babyId only; an empty list means no baby starts checked.
     */
    private ArrayList<BabyInfo> selectedBabys = new ArrayList<>();

    public BabyInfoData getBabyItem(int index) {
        if (index < 0 || index >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return babyItems.get(index);
    }

    public List<BabyInfoData> getBabyItems() {
        return babyItems;
    }

    public BabySelectProvider() {
        babyItems = new ArrayList<>();
    }

    public void setSelectedBabys(ArrayList<BabyInfo> selectedBabys) {
        this.selectedBabys = selectedBabys;
    }

    public void loadMyBabys(List<BabyInfo> babys) {
        // Null or empty input adds nothing, not even the title row.
        if (ValidationUtils.isNotEmpty(babys)) {
            BabyInfoData babyInfoData = new BabyInfoData();
            babyInfoData.setTitle("我的小孩");
            babyInfoData.setItemType(0);    //我的小孩
            babyItems.add(babyInfoData);

            for (BabyInfo babyInfo : babys) {
                BabyInfoData babyInfoData2 = new BabyInfoData();
                babyInfoData2.setBaby(babyInfo);
                //处理已经选择的小孩
                if(ValidationUtils.isNotEmpty(selectedBabys)) {
                    for (BabyInfo sbi : selectedBabys) {
                        if (babyInfo.getBabyId() == sbi.getBabyId()) {
                            babyInfoData2.setVisible(true);
                        }
                    }
                }
                babyInfoData2.setItemType(1);   //小孩
                babyItems.add(babyInfoData2);
            }
        }
    }

    /**
     * Appended at the current end, so calling it after the load methods puts it last.
     */
    public void addNoneItem(boolean selected) {
        BabyInfoData babyInfoData = new BabyInfoData();
        babyInfoData.setTitle("无");
        babyInfoData.setItemType(3);    //无
        babyInfoData.setVisible(selected);
        babyItems.add(babyInfoData);
    }

    public int getCount() {
        return babyItems.size();
    }

    public void loadFriendBabys(List<BabyInfo> babys) {
        // Works like loadMyBabys with a different title. Friend rows share item type 1, so only
        // their place after this title sets them apart.
        if (ValidationUtils.isNotEmpty(babys)) {
            BabyInfoData babyInfoData = new BabyInfoData();
            babyInfoData.setTitle("亲友的小孩");
            babyInfoData.setItemType(0);
            babyItems.add(babyInfoData);

            for (BabyInfo babyInfo : babys) {
                BabyInfoData babyInfoData2 = new BabyInfoData();
                babyInfoData2.setBaby(babyInfo);
                //处理已经选择的小孩
                if(ValidationUtils.isNotEmpty(selectedBabys)) {
                    for (BabyInfo sbi : selectedBabys) {
                        if (babyInfo.getBabyId() == sbi.getBabyId()) {
                            babyInfoData2.setVisible(true);
                        }
                    }
                }
                babyInfoData2.setItemType(1);   //小孩
                babyItems.add(babyInfoData2);
            }
        }
    }

    /**
     * 选择无后，其他不可选
     */
    public void setNoneSelected(boolean selected) {
        // true checks the none row and unchecks all others; false unchecks only the none row and
        // leaves the baby rows as they were.
        if (selected) {
            for (int i = 0; i < babyItems.size(); i++) {
                if (babyItems.get(i).getItemType() != 3) {
                    babyItems.get(i).setVisible(false);
                } else {
                    babyItems.get(i).setVisible(true);
                }
            }
        } else {
            for (int i = 0; i < babyItems.size(); i++) {
                if (babyItems.get(i).getItemType() == 3) {
                    babyItems.get(i).setVisible(false);
                }
            }
        }
    }

}
