/*
 * Return object extending APIReturn with a single int TagId, which reads as 0 until setTagId runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class ShareGetTagIdReturn extends APIReturn {

    private int TagId;

    public int getTagId() {
        return TagId;
    }

    public void setTagId(int tagId) {
        TagId = tagId;
    }
}
