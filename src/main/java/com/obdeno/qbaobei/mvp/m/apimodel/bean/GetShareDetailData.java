/*
 * Pairs a GetShareReturn with a LoadMoreState; unlike the response beans, it does not extend
 * APIReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.chat.LoadMoreState;

public class GetShareDetailData {
    private GetShareReturn ShareData;
    /**
     * Starts at LoadMoreState.INIT, so a new instance has a state before setLineType is ever
     * called.
     */
    private LoadMoreState LineType = LoadMoreState.INIT;

    public LoadMoreState getLineType() {
        return LineType;
    }

    public GetShareReturn getShareData() {
        return ShareData;
    }

    public void setLineType(LoadMoreState lineType) {
        LineType = lineType;
    }

    public void setShareData(GetShareReturn shareData) {
        ShareData = shareData;
    }
}
