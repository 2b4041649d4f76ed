package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One relation offered by Center/Friend/getRelationList. Id reads 0 until set.
 */
public class GetRelationListReturn extends APIReturn {
    private int Id;
    private String Name;
    private String Description;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }
}
