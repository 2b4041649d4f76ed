package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * Reply to AddTagParam (Center/Baby/addTag): the id and name of the tag just added.
 */
public class AddTagReturn extends APIReturn {
    private int TagId;
    private String TagName;

    public int getTagId() {
        return TagId;
    }

    public String getTagName() {
        return TagName;
    }
}
