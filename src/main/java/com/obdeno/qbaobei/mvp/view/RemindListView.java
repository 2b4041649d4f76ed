/*
 * Callbacks a presenter calls for loading, for an empty state and to display a fetched remind
 * list.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

public interface RemindListView extends TaskKeyProvider {
  void showLoading();

  void hideLoading();

  void showEmpty();

  void showRemindList(GetRemindListReturn ret);
}
