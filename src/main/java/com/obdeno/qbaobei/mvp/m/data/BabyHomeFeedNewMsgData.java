package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Feed;

/**
 * The "new messages" row at the top of the home feed, showing the notice count and the latest
 * avatar.
 */
public class BabyHomeFeedNewMsgData {
    private GetAllNumReturn$Feed notice;

    public GetAllNumReturn$Feed getNotice() {
        return notice;
    }

    public void setNotice(GetAllNumReturn$Feed notice) {
        this.notice = notice;
    }
}
