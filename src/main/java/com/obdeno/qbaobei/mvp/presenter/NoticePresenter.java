/*
 * Sends notice requests for one NoticeListView: clearNotice and getNoticeList each fill a
 * parameter object and pass it, with the view and a callback, to the API model; the callback
 * reports back through the shared view field.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ClearNoticeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListParam;
import com.obdeno.qbaobei.mvp.view.NoticeListView;

public class NoticePresenter {
    final NoticeListView view;

    public NoticePresenter(NoticeListView view) {
        this.view = view;
    }

    /**
     * Both values are wrapped in NameHolder, whereas getNoticeList wraps its values in UrlHolder;
     * each request keeps the holder type its setters take.
     */
    public void clearNotice(String babyId, String type) {
        ClearNoticeParam param = new ClearNoticeParam();
        param.setType(new NameHolder(type));
        param.setBabyid(new NameHolder(babyId));
        ApiReqModel.center_notice_clearNotice(this.view, param, new ClearNoticeCallback(this));
    }

    /**
     * limit and offset are passed on as strings unchanged, so the caller chooses the page size and
     * start position.
     */
    public void getNoticeList(String babyId, String limit, String offset, String type) {
        GetNoticeListParam param = new GetNoticeListParam();
        param.setBabyid(new UrlHolder(babyId));
        param.setLimit(new UrlHolder(limit));
        param.setOffset(new UrlHolder(offset));
        param.setType(new UrlHolder(type));
        ApiReqModel.center_notice_getNoticeList(this.view, param, new GetNoticeListCallback(this));
    }
}
