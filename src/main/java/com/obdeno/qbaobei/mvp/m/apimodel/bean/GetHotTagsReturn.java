/*
 * Gson fills the capitalized fields by name from each list element; when they are missing, TagId
 * stays 0 and TagName stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One hot tag from Center/Baby/getHotTags.
 */
public class GetHotTagsReturn extends APIReturn {
    private int TagId;
    private String TagName;

    public int getTagId() {
        return TagId;
    }

    public String getTagName() {
        return TagName;
    }
}
