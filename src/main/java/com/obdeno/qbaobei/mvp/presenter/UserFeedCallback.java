package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;

/**
 * Codes 201, 202 and 203 mean there is nothing to show (202: not logged in) and reach the view as
 * empty; any other code is a failure.
 */
class UserFeedCallback extends UiCallback<GetUserFeedReturn> {
    final UserHomePresenter presenter;
    final boolean isRefresh;

    UserFeedCallback(UserHomePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override public void stop() {
        super.stop();
        presenter.view.onFeedRefreshFinished();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        if ("201".equals(errorCode) || "202".equals(errorCode) || "203".equals(errorCode)) {
            presenter.view.onFeedEmpty(errorCode, errmsg);
        } else {
            presenter.view.onFeedLoadFailed(errorCode, errmsg);
        }
    }

    @Override public void success(GetUserFeedReturn data) {
        if (isRefresh) {
            presenter.view.onUserFeedLoaded(data);
        } else {
            presenter.view.onMoreFeedLoaded(data);
        }
    }
}
