/*
 * Passes the result of a happiness-list request to the presenter's view, sending both fresh and
 * cached GetHappinessListReturn results to showHappinessList. The error message and the activity's
 * progress indicator are only used when isHasCache() is false, so when a cache exists neither the
 * spinner nor the error appears.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.view.BaseActivity;

class HappinessListCallback extends UiCallback {
    final HappinessPresenter presenter;

    HappinessListCallback(HappinessPresenter presenter) {
        this.presenter = presenter;
    }

    public void showList(GetHappinessListReturn ghlr) {
        presenter.view.showHappinessList(ghlr);
    }

    public void showCachedList(GetHappinessListReturn ghlr) {
        presenter.view.showHappinessList(ghlr);
    }

    @Override
    public void cache(Object obj) {
        showCachedList((GetHappinessListReturn) obj);
    }

    @Override
    public void error(String code, String msg) {
        // super.error runs first in every case, whether or not a cache exists.
        super.error(code, msg);
        if (!isHasCache()) {
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void start() {
        // Requires presenter.view to be a HappinessFragment hosted in a BaseActivity; otherwise
        // the casts here and in stop throw ClassCastException.
        if (!isHasCache()) {
            ((BaseActivity) ((HappinessFragment) presenter.view).getActivity()).showProgress();
        }
    }

    @Override
    public void stop() {
        if (!isHasCache()) {
            ((BaseActivity) ((HappinessFragment) presenter.view).getActivity()).dismissProgress();
        }
    }

    @Override
    public void success(Object obj) {
        showList((GetHappinessListReturn) obj);
    }
}
