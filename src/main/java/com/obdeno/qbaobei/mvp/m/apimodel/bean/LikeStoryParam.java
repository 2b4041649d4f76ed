package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.StringParam;

/**
 * Request for "Center/Story/likeStory". Both id and num are sent as StringParam.
 */
public class LikeStoryParam implements APIParam {
    private StringParam id;
    private StringParam num;

    @Override
    public String getApiService() {
        return "Center/Story/likeStory";
    }

    public StringParam getId() {
        return id;
    }

    public StringParam getNum() {
        return num;
    }

    public void setId(StringParam id) {
        this.id = id;
    }

    public void setNum(StringParam num) {
        this.num = num;
    }
}
