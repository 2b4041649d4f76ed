/*
 * Delivers invite information to InviteInfoPresenter's view, passing the needCache flag through to
 * the base callback. On success the result goes to onInviteInfo; on error the base handler runs
 * first, then code 202 is shown through the view and any other code as a toast.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;
import com.obdeno.qbaobei.view.QbbToast;

class GetInviteInfoCallback extends UiCallback<GetInviteInfoReturn> {
    final InviteInfoPresenter presenter;

    GetInviteInfoCallback(InviteInfoPresenter presenter, boolean needCache) {
        super(needCache);
        this.presenter = presenter;
    }

    public void onInviteInfoLoaded(GetInviteInfoReturn result) {
        this.presenter.view.onInviteInfo(result);
    }

    public void error(String errorCode, String error) {
        super.error(errorCode, error);
        // Calling equals on the literal means a null errorCode falls to the toast branch instead
        // of throwing.
        if ("202".equals(errorCode)) {
            this.presenter.view.onInviteError(error);
        } else {
            QbbToast.showToast(error);
        }
    }

    @Override
    public void success(GetInviteInfoReturn result) {
        onInviteInfoLoaded(result);
    }
}
