/*
 * View contract for the message settings screen: a data-changed refresh and delivery of the
 * fetched GetSettingNewMsgReturn.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;

public interface SettingNewMsgView extends TaskKeyProvider {
    void notifyDataChanged();

    void showSettingNewMsg(GetSettingNewMsgReturn result);
}
