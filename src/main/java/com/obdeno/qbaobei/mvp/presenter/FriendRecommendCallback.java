/*
 * Reports a friend-recommendation request to FriendRecommendPresenter's view. Loading shows at
 * start and content at stop, and both cached and fresh lists go to showFriendlyRecommend.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn;

class FriendRecommendCallback extends UiCallback<FriendlyRecommendReturn> {
    final FriendRecommendPresenter presenter;
    final boolean needCache;

    FriendRecommendCallback(FriendRecommendPresenter presenter, boolean needCache) {
        this.presenter = presenter;
        this.needCache = needCache;
    }

    @Override public void start() {
        presenter.view.showLoading();
    }

    @Override public void stop() {
        presenter.view.showContent();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
    }

    @Override public void cache(FriendlyRecommendReturn data) {
        // Cached data reaches the view only if the request was made with needCache true; otherwise
        // only the server reply is shown.
        if (needCache) presenter.view.showFriendlyRecommend(data);
    }

    @Override public void success(FriendlyRecommendReturn data) {
        presenter.view.showFriendlyRecommend(data);
    }
}
