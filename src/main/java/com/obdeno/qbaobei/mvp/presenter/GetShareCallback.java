/*
 * Turns a share lookup from SharePresenter.getShare into a GetShareDetailData and shows it on the
 * share detail view, both for a cached copy through cache and for a fresh reply through success.
 * Errors first go to the base handler; codes 201 and 202 are shown through showError, other codes
 * as a toast.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareDetailData;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.view.QbbToast;

class GetShareCallback extends UiCallback<GetShareReturn> {
    final SharePresenter presenter;

    GetShareCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    void onShareLoaded(GetShareReturn result) {
        // Wraps the reply in a new detail object so the view receives GetShareDetailData rather
        // than the raw GetShareReturn; onShareReceived does the same for the network result.
        GetShareDetailData data = new GetShareDetailData();
        data.setShareData(result);
        this.presenter.view.showShareDetail(data);
    }

    void onShareReceived(GetShareReturn result) {
        GetShareDetailData data = new GetShareDetailData();
        data.setShareData(result);
        this.presenter.view.showShareDetail(data);
    }

    public void cache(GetShareReturn result) {
        onShareLoaded(result);
    }

    public void error(String errorCode, String errorDesc) {
        super.error(errorCode, errorDesc);
        if ("202".equals(errorCode) || "201".equals(errorCode)) {
            this.presenter.view.showError(errorDesc);
        } else {
            QbbToast.showToast(errorDesc);
            // Only report the failure to the view when no cached share was shown
            if (!isHasCache()) {
                this.presenter.view.showRelationChange(errorCode, errorDesc);
            }
        }
    }

    @Override
    public void success(GetShareReturn result) {
        onShareReceived(result);
    }
}
