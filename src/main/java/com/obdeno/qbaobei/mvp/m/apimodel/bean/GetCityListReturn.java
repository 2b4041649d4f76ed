package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One city of the requested province, from Geo/Geography/getCityList. Id reads 0 until set.
 */
public class GetCityListReturn extends APIReturn {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
