/*
 * Carries one family-feed page request from FamilyFeedPresenter.loadFeed back to the presenter. It
 * keeps the offset the request was sent with, so cached and fresh results are routed either as a
 * first page or as an appended page.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

class FamilyFeedCallback extends UiCallback<GetFamilyFeedReturn> {
    final FamilyFeedPresenter presenter;
    final int offset;

    FamilyFeedCallback(FamilyFeedPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    @Override public void stop() {
        super.stop();
        this.presenter.view.showLoading();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        // The error is shown only when isHasCache() is false, which leaves anything delivered
        // through cache() in place.
        if (!isHasCache()) {
            this.presenter.view.showCommentResult(errorCode, errmsg);
        }
    }

    @Override public void cache(GetFamilyFeedReturn data) {
        presenter.handleFeedResult(offset, data);
    }

    @Override public void success(GetFamilyFeedReturn data) {
        presenter.handleFeedResult(offset, data);
    }
}
