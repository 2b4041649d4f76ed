/*
 * Friend profile row that adds a grid span size, a sort order, a remark, a birthplace and a city
 * to FriendItem. Only setViewType does more than store a value.
 */
package com.obdeno.qbaobei.mvp.model;

public class FriendProfileItem extends FriendItem {

    /**
     * Separate from FriendItem's private viewType: setViewType here writes both this field and
     * FriendItem's, so getItemType() and the inherited getViewType() agree.
     */
    private int viewType;
    /**
     * Stays 0 until setSpanSize is called; nothing checks it against a column count.
     */
    private int spanSize;
    /**
     * Stored as given; any ordering by it is done by whoever reads getSortOrder.
     */
    private int sortOrder;
    private String remark;
    private String birthplace;
    private String city;


    @Override
    public void setViewType(int viewType) {
        // Without this call the inherited getViewType would keep returning the old value.
        super.setViewType(viewType);
        this.viewType = viewType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getRemark() {
        return remark;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCity() {
        return city;
    }
}
