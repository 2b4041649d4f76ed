/*
 * Receives the happiness list request's lifecycle. It shows and hides the activity's progress
 * indicator around the call, and on success it stores the list on the view before rendering it.
 * Error code "202" is mapped to the empty state.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.callback.UiCallback;

class HappinessListCallback extends UiCallback {
    final HappinessHistoryPresenter presenter;

    HappinessListCallback(HappinessHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Storing before showing keeps getHappinessList in step with what is displayed.
     */
    public void handleResult(GetHappinessListReturn getHappinessListReturn) {
        presenter.view.setHappinessList(getHappinessListReturn);
        presenter.view.showHappinessList(getHappinessListReturn);
    }

    @Override
    public void error(String err, String msg) {
        super.error(err, msg);
        // Only this code switches to the empty view; every other error gets just the base
        // handling.
        if ("202".equals(err)) {
            presenter.view.showEmpty();
        }
    }


    /**
     * The casts here require the view to be a BaseActivity.
     */
    @Override
    public void start() {
        ((BaseActivity) presenter.view).showProgress();
    }

    @Override
    public void stop() {
        ((BaseActivity) presenter.view).dismissProgress();
    }

    @Override
    public void success(Object result) {
        this.handleResult((GetHappinessListReturn) result);
    }
}
