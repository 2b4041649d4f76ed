/*
 * Delivers friend-info results to FriendInfoPresenter. Cached and fresh data are both stored in
 * presenter.friendInfo and shown on the view, and errors are filtered before being reported.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;
import com.obdeno.qbaobei.view.QbbToast;

class FriendInfoCallback extends UiCallback<GetFamilyFriendInfoReturn> {
    final FriendInfoPresenter presenter;

    FriendInfoCallback(FriendInfoPresenter presenter, boolean isNeedCache) {
        super(isNeedCache);
        this.presenter = presenter;
    }

    @Override
    public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        // The error code "202" is handled apart from the others: its server message goes to the
        // view's showMessage rather than a toast.
        if ("202".equals(errorCode)) {
            presenter.view.showMessage(errmsg);
        } else if (isHasCache()) {
            QbbToast.showToast(errmsg);
            presenter.view.showResult(errorCode,errmsg);
        }
    }

    @Override public void cache(GetFamilyFriendInfoReturn data) {
        presenter.friendInfo = data;
        presenter.view.showFamilyFriendInfo(data);
    }

    @Override public void success(GetFamilyFriendInfoReturn data) {
        presenter.friendInfo = data;
        presenter.view.showFamilyFriendInfo(data);
    }
}
