package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * Reply to ShareAddTagParam: the id and name of the tag just added.
 */
public class ShareAddTagReturn extends APIReturn {
    private int TagId;
    private String TagName;

    public int getTagId() {
        return TagId;
    }

    public String getTagName() {
        return TagName;
    }
}
