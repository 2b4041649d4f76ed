/*
 * Groups a Num count with a List of BabyListItem entries. Num is stored apart from the list, so
 * nothing here makes it match the list's size.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetAllNumReturn$Baby {
    private List<GetAllNumReturn$BabyListItem> List;
    private int Num;

    public List<GetAllNumReturn$BabyListItem> getList() {
        return this.List;
    }

    public int getNum() {
        return this.Num;
    }

    public void setList(List<GetAllNumReturn$BabyListItem> value) {
        this.List = value;
    }

    public void setNum(int value) {
        this.Num = value;
    }
}
