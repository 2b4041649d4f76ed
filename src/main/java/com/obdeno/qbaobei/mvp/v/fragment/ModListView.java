/*
 * Callbacks for a mod list screen: no data, a loaded list, or an error code with its message.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListReturn;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface ModListView extends TaskKeyProvider {

    void showNoData();

    void showModList(GetModListReturn returnObj);

    void showError(String errorCode, String errorMessage);
}
