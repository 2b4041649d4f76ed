package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One province, from Geo/Geography/getProvinceList. Id reads 0 until set.
 */
public class GetProvinceListReturn extends APIReturn {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
