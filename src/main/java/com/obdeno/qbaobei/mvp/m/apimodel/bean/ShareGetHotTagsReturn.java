package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * One hot tag from Center/Share/getHotTags. The tag screens also build these themselves for new
 * and chosen tags, and pass lists of them in Intent extras.
 */
public class ShareGetHotTagsReturn extends APIReturn {
    private int TagId;
    private String TagName;

    public int getTagId() {
        return TagId;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagId(int tagId) {
        TagId = tagId;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }
}
