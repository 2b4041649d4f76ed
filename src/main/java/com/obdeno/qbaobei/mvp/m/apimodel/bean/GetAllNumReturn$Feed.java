/*
 * Holds the feed part of a GetAllNumReturn: an AvartarUrl string plus the ints IsNew, LastShareId
 * and Num. Its setters store values unchecked. The string stays null and the ints read 0 until
 * they are set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetAllNumReturn$Feed {
    private String AvartarUrl;
    private int IsNew;
    private int LastShareId;
    private int Num;

    public String getAvartarUrl() {
        return this.AvartarUrl;
    }

    public int getIsNew() {
        return this.IsNew;
    }

    public int getLastShareId() {
        return this.LastShareId;
    }

    public int getNum() {
        return this.Num;
    }

    public void setAvartarUrl(String value) {
        this.AvartarUrl = value;
    }

    public void setIsNew(int value) {
        this.IsNew = value;
    }

    public void setLastShareId(int value) {
        this.LastShareId = value;
    }

    public void setNum(int value) {
        this.Num = value;
    }
}
