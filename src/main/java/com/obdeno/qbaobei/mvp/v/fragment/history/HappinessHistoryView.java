/*
 * Contract between the history presenter and its screen: list display, list storage, cover-upload
 * result and empty state.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface HappinessHistoryView extends TaskKeyProvider {
    void showHappinessList(GetHappinessListReturn result);


    void onCoverUploaded(UploadCoverReturn result);

    void setHappinessList(GetHappinessListReturn happinessList);

    void showEmpty();
}
