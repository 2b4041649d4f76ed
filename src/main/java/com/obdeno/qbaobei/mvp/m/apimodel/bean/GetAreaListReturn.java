package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One area of the requested city, from Geo/Geography/getAreaList. Id reads 0 until set.
 */
public class GetAreaListReturn extends APIReturn {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
