/*
 * Holds recommended users as a List of RecommenderInfo entries alongside an int Total. Total is
 * stored separately from the list, so nothing here makes it equal the list's size.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.ArrayList;

public class FriendlyRecommendReturn extends APIReturn {
    private ArrayList<FriendlyRecommendReturn$RecommenderInfo> List;
    private int Total;

    public ArrayList<FriendlyRecommendReturn$RecommenderInfo> getList() {
        return this.List;
    }

    public int getTotal() {
        return this.Total;
    }

    public void setList(ArrayList<FriendlyRecommendReturn$RecommenderInfo> value) {
        this.List = value;
    }

    public void setTotal(int value) {
        this.Total = value;
    }
}
