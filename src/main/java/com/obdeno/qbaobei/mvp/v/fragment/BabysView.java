/*
 * Callbacks a presenter uses to drive a baby list screen through loading, empty, data and error
 * states, baby count changes and selection, plus the inherited task key.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface BabysView extends TaskKeyProvider {

    void showLoading();

    void showEmpty();

    void showBabys(GetBabysReturn returnObj);

    void showError(String errorCode, String errorMessage);

    void updateBabyCount(int oldCount, int newCount);

    void setSelectedBaby(int pos);

    void showBabyCount(int count);

    void showLoadingDone(int success);
}
