/*
 * Callbacks HappinessPresenter delivers to the screen: a loaded happiness list, a finished cover
 * upload, or an error code with its message, plus the inherited task key.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface HappinessView extends TaskKeyProvider {
    void showHappinessList(GetHappinessListReturn returnObj);

    void showCoverUploaded(UploadCoverReturn result);

    void showError(String errorCode, String errorMessage);
}
