/*
 * View for mobile info. It shows the mobile-info result, shows the smallest baby's name (flagged
 * when the call is a refresh), and hides the progress indicator.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;

public interface MobileInfoView extends TaskKeyProvider {
    void showMobileInfo(GetMobileInfoReturn returnInfo);

    void showSmallestBabyName(GetSmallestBabyNameReturn returnInfo, boolean isRefresh);

    void hideProgress();
}
