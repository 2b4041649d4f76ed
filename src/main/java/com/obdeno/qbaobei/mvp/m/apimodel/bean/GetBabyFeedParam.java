/*
 * Names the Center/Feed/getBabyFeed service and carries babyid, limit and offset, each a
 * UrlHolder. The three fields are independent and unchecked, so any one left unset stays null, and
 * setting one never touches the others.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

// 获取宝贝动态列表
public class GetBabyFeedParam implements APIParam {
    private UrlHolder babyid;
    private UrlHolder limit;
    private UrlHolder offset;
    @Override
    public String getApiService() {
        return "Center/Feed/getBabyFeed";
    }

    public UrlHolder getBabyid() {
        return this.babyid;
    }

    public UrlHolder getLimit() {
        return this.limit;
    }

    public UrlHolder getOffset() {
        return this.offset;
    }

    public void setBabyid(UrlHolder urlHolder) {
        this.babyid = urlHolder;
    }

    public void setLimit(UrlHolder urlHolder) {
        this.limit = urlHolder;
    }

    public void setOffset(UrlHolder urlHolder) {
        this.offset = urlHolder;
    }
}
