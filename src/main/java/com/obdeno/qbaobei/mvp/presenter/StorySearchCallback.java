/*
 * Passes search replies to the result view: results on success, the code and message on error, and
 * onLoadFinished at stop.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultReturn;

class StorySearchCallback extends UiCallback<StoryResultReturn> {
    final StoryResultPresenter presenter;

    StorySearchCallback(StoryResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void stop() {
        super.stop();
        presenter.view.onLoadFinished();
    }

    @Override public void error(String errorCode, String errmsg) {
        // super.error runs first, so the base handling comes before the view is told.
        super.error(errorCode, errmsg);
        presenter.view.onSearchError(errorCode, errmsg);
    }

    @Override public void success(StoryResultReturn data) {
        presenter.view.onSearchResult(data);
    }
}
