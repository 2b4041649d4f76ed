/*
 * Drives the remind list screen: both requests first show loading on the view, and their callbacks
 * hide it again in stop.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ClearNoticeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListParam;
import com.obdeno.qbaobei.mvp.view.RemindListView;

public class RemindPresenter {
    final RemindListView view;

    public RemindPresenter(RemindListView view) {
        this.view = view;
    }

    public void clearRemind() {
        view.showLoading();

        // Reuses the notice clear request with type "1"; no baby id is set, unlike
        // NoticePresenter.clearNotice.
        ClearNoticeParam param = new ClearNoticeParam();
        param.setType(new NameHolder("1"));
        ApiReqModel.center_notice_clearNotice(view, param, new ClearRemindCallback(this));
    }

    public void getRemindList(int offset) {
        view.showLoading();

        GetRemindListParam param = new GetRemindListParam();
        // Page size is fixed at 10 and offset is sent unchanged, so getRemindList(20) sends limit
        // "10" and offset "20".
        param.setLimit(new UrlHolder(String.valueOf(10)));
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        ApiReqModel.center_notice_getRemindList(view, param, new GetRemindListCallback(this));
    }
}
