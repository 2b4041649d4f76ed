/*
 * Request naming the like endpoint; both inputs are null until their setters are called and are
 * returned unchanged by the getters.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/**
 * Request for "Center/Story/likeStory". Both id and num are sent as NameHolder.
 */
public class LikeStoryParam implements APIParam {
    private NameHolder id;
    /**
     * Carried alongside id, with no range checked here.
     */
    private NameHolder num;

    @Override
    public String getApiService() {
        return "Center/Story/likeStory";
    }

    public NameHolder getId() {
        return id;
    }

    public NameHolder getNum() {
        return num;
    }

    public void setId(NameHolder id) {
        this.id = id;
    }

    public void setNum(NameHolder num) {
        this.num = num;
    }
}
