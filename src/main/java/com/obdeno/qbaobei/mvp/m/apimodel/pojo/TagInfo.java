package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

/**
 * One tag of a share, as the feed and share replies carry it. TagId reads 0 until set.
 */
public class TagInfo implements Serializable {
    private int TagId;
    private String TagName;

    public int getTagId() {
        return TagId;
    }

    public String getTagName() {
        return TagName;
    }
}
