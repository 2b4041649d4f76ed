/*
 * Callbacks a presenter calls to show or hide loading and to display a fetched notice list.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

public interface NoticeListView extends TaskKeyProvider {
  void showLoading();

  void hideLoading();

  void showNoticeList(GetNoticeListReturn ret);
}
