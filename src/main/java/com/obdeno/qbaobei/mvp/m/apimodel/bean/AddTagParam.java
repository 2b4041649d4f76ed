package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddTagParam implements APIParam {
    /**
     * tag starts null, so getTag returns null until setTag runs.
     */
    private NameHolder tag;

    @Override
    public String getApiService() {
        return "Center/Baby/addTag";
    }

    public NameHolder getTag() {
        return tag;
    }

    public void setTag(NameHolder tag) {
        this.tag = tag;
    }
}
