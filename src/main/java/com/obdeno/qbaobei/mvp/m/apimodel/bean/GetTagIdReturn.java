/*
 * Response model that adds one int TagId to APIReturn; TagId reads 0 until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetTagIdReturn extends APIReturn {

    private int TagId;

    public int getTagId() {
        return TagId;
    }

    public void setTagId(int tagId) {
        TagId = tagId;
    }
}
