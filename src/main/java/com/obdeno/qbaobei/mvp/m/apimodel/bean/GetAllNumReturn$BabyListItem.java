/*
 * Holds three ints for each entry: BabyId, IsNew and Num, each a plain field. IsNew is an int
 * rather than a boolean, so it keeps whatever number it is given.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetAllNumReturn$BabyListItem {
    private int BabyId;
    private int IsNew;
    private int Num;

    public int getBabyId() {
        return this.BabyId;
    }

    public int getIsNew() {
        return this.IsNew;
    }

    public int getNum() {
        return this.Num;
    }

    public void setBabyId(int value) {
        this.BabyId = value;
    }

    public void setIsNew(int value) {
        this.IsNew = value;
    }

    public void setNum(int value) {
        this.Num = value;
    }
}
